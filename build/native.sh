#!/usr/bin/env bash
# Builds UrlControl's native part (src/main/c/*.c) for this machine into <build dir>/native/liburlcontrol.so,
# which UrlControl loads with System.loadLibrary("urlcontrol") (java.library.path = <build dir>/native).
set -euo pipefail
cd "$(dirname "$0")/.."
T="${1:-target}"
if [ -z "${JAVA_HOME:-}" ] || [ ! -f "$JAVA_HOME/include/jni.h" ]; then
    JAVA_HOME=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
fi
mkdir -p "$T/native"
out="$T/native/liburlcontrol.so"
# rebuilt only when a source is newer than the library
if [ ! -f "$out" ] || [ -n "$(find src/main/c -name '*.c' -newer "$out")" ]; then
    gcc -shared -fPIC -O2 -Wall -I"$JAVA_HOME/include" -I"$JAVA_HOME/include/linux" \
        -o "$out" src/main/c/*.c
fi
