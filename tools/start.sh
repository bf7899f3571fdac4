#!/bin/bash
# Starts the program: builds if needed, then ProgramStart (src/test/java/com/zentaro/app) under
# Robolectric starts the stand-in server and the app from its launcher activity, prints the
# showing activity, its tabs and visible texts, and writes target/program-start.png.
# Extra arguments go to Maven (e.g. -o for offline).
set -o pipefail
cd "$(dirname "$0")/.." || exit 1
# grep drops Robolectric's note for each colour given inline in a layout
mvn -q -B -Dstyle.color=never test -Dtest=ProgramStart -Dsurefire.failIfNoSpecifiedTests=false "$@" 2>&1 \
  | grep -v '^Invalid ID 0x00000000\.$'
