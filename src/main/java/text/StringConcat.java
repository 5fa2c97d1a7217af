package text;

public final class StringConcat {
    /** Appends a and b to sb and returns the whole text. */
    public static String concat(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }
}
