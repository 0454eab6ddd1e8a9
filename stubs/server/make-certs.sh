#!/usr/bin/env bash
# Part of the stand-in for the app's own server (stubs/server; the real server, which commands the
# child devices, is not rebuilt). Makes, with keytool, the stand-in's TLS key store (a self-signed
# certificate for the app's API host names) and the trust store the test JVM is given, and the JVM
# hosts file, so the app's https:// and wss:// URLs reach the stand-in on this machine unchanged.
#   usage: make-certs.sh [OUT_DIR]     (default OUT_DIR: target/standin-certs)
#   writes OUT_DIR/server.p12 (key + certificate), OUT_DIR/truststore.p12, OUT_DIR/server.crt, and
#   OUT_DIR/hosts (stubs/server/hosts plus this machine's own name, which InetAddress.getLocalHost
#   needs once a hosts file replaces the system resolver).
#   password: $STANDIN_CERT_PASSWORD or "changeit"; existing key and trust stores are kept.
set -euo pipefail
here="$(cd "$(dirname "${BASH_SOURCE[0]}")" && pwd)"
out="${1:-target/standin-certs}"
pass="${STANDIN_CERT_PASSWORD:-changeit}"
mkdir -p "$out"

# STANDIN_IP (default 127.0.0.1) lets runs side by side each have their own loopback address.
ip="${STANDIN_IP:-127.0.0.1}"
{ sed "s/^127\.0\.0\.1/$ip/" "$here/hosts"; echo "127.0.0.1 $(hostname)"; } > "$out/hosts"

if [[ -s "$out/server.p12" && -s "$out/truststore.p12" ]]; then
  exit 0
fi
rm -f "$out/server.p12" "$out/truststore.p12" "$out/server.crt"
keytool -genkeypair -alias standin -keyalg RSA -keysize 2048 -validity 3650 \
  -dname "CN=api.example, O=Stand-in" \
  -ext "SAN=dns:backend.example,dns:api.example,dns:family-api.example,dns:school-api.example,dns:localhost,ip:127.0.0.1" \
  -keystore "$out/server.p12" -storetype PKCS12 -storepass "$pass" -keypass "$pass" 2>/dev/null
keytool -exportcert -alias standin -keystore "$out/server.p12" -storetype PKCS12 \
  -storepass "$pass" -rfc -file "$out/server.crt" 2>/dev/null
keytool -importcert -noprompt -alias standin -file "$out/server.crt" \
  -keystore "$out/truststore.p12" -storetype PKCS12 -storepass "$pass" 2>/dev/null
echo "stand-in certificates written to $out"
