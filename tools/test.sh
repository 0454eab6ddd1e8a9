#!/usr/bin/env bash
# Builds the app and runs its tests on a clean checkout (README: "Tests").
set -euo pipefail
cd "$(dirname "$0")/.."
command -v aapt >/dev/null || { apt-get update -qq && apt-get install -y -qq aapt; }
mvn -B -q test "$@"
