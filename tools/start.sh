#!/usr/bin/env bash
# The program's start (README "The start"): tools/start.sh [STEPS] [DEEP_LINK]
set -euo pipefail
cd "$(dirname "$0")/.."
command -v aapt >/dev/null || { apt-get update -qq && apt-get install -y -qq aapt; }
mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false \
  -Dstart.steps="${1:-}" -Dstart.link="${2:-}" -DtrimStackTrace=false -Dsurefire.useFile=false \
  -DredirectTestOutputToFile=false
