#!/bin/sh
# Makes OUT_DIR/server.p12 (self-signed key pair for the game-server stand-in: game-server.example and
# play.example) and OUT_DIR/truststore.p12 (that certificate alone, for the test JVM).
# Usage: make-tls.sh OUT_DIR. keytool's chatter is shown only when a step fails.
set -e
out=$1; pw=changeit
[ -f "$out/truststore.p12" ] && [ -f "$out/server.p12" ] && exit 0
rm -rf "$out"; mkdir -p "$out"
run() { log=$("$@" 2>&1) || { echo "$log" >&2; exit 1; }; }
run keytool -genkeypair -noprompt -alias stub -keyalg RSA -keysize 2048 -validity 3650 \
  -dname CN=game-server.example -ext SAN=dns:game-server.example,dns:play.example \
  -keystore "$out/server.p12" -storetype PKCS12 -storepass $pw -keypass $pw
run keytool -exportcert -alias stub -keystore "$out/server.p12" -storetype PKCS12 -storepass $pw \
  -file "$out/stub.cer"
run keytool -importcert -noprompt -alias game-server-stub -file "$out/stub.cer" \
  -keystore "$out/truststore.p12" -storetype PKCS12 -storepass $pw
