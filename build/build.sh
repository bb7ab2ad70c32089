#!/usr/bin/env bash
# Builds and tests the app: fetch the libraries, lay out the sources and link the resources, compile and run the tests.
# Usage: bash build/build.sh [maven goals, default: test]   (env BUILD_DIR, EXTRA_LISTS as in prepare.sh)
set -euo pipefail
cd "$(dirname "$0")/.."
bash build/fetch.sh
bash build/prepare.sh
export MAVEN_OPTS="${MAVEN_OPTS:--Xmx4g -Xss4m}"
exec mvn -B -Dbuild.dir="$(mkdir -p "${BUILD_DIR:-target}" && cd "${BUILD_DIR:-target}" && pwd)" "${@:-test}"
