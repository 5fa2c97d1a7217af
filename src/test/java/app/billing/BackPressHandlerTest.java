package app.billing;

import static org.junit.Assert.*;

import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.G_2;
import org.junit.Test;

public class BackPressHandlerTest {
    @Test
    public void fragmentModeRunsPendingThenPopsOrHandsOn() {
        G_2 fragments = new G_2();
        int[] handedOn = {0};
        fragments.g = new OnBackPressedDispatcher(() -> handedOn[0]++);
        fragments.enqueueAction(() -> fragments.addToBackStack("a"));
        // The pending action runs first, so its entry is popped rather than the press handed on.
        fragments.h.handleBackPress();
        assertFalse(fragments.h.enabled);
        assertEquals(0, handedOn[0]);
        // Empty back stack: the press goes on to the dispatcher.
        fragments.h.handleBackPress();
        assertEquals(1, handedOn[0]);
    }
}
