#!/bin/bash
# Builds the JVM stand-in for com.alvavia.evostream's "native-lib" (see native-lib.c) into
# <output dir>/libnative-lib.so. Needs gcc and a JDK (jni.h). usage: build.sh <output dir>
set -euo pipefail
out=${1:?usage: build.sh <output dir>}
java_home=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
mkdir -p "$out"
gcc -shared -fPIC -O2 -I"$java_home/include" -I"$java_home/include/linux" \
  -o "$out/libnative-lib.so" "$(dirname "$0")/native-lib.c"
