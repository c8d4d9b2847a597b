#!/bin/bash
# Legacy start command: builds the app and runs the older View/XML program (com/telmetec) from its SplashActivity under
# Robolectric against stubs/legacy-soap started in-process, printing the visible views (id, text, web page URL).
#   build/start-legacy.sh [--activity NAME] [--account NUMBER:PASSWORD]... [--pref KEY=VALUE]... [--wait SECONDS]
#                         [--type ID=TEXT | --click ID | --host widget|refresh|push=TITLE|sms=NUMBER]...   (steps in order)
# JVM settings go in JAVA_OPTS as -Dname=value.
set -e
cd "$(dirname "$0")/.."
T=${START_BUILD_DIR:-$PWD/app/target}; mkdir -p "$T"
mvn -B -q -ntp -pl app -am test-compile dependency:build-classpath -Dmdep.outputFile="$T/classpath.txt" -Dapp.build.dir="$T" $START_MVN_OPTS >"$T/start.log" 2>&1 || { tail -40 "$T/start.log"; exit 1; }
# The device has no root: the JVM runs with only java's own directory on PATH, so RootBeer (SplashActivity) finds no su
# binary of this host (LegacySplashTest covers the rooted branch).
JAVA=$(readlink -f "$(command -v java)")
exec env PATH="$(dirname "$JAVA")" "$JAVA" -Xmx4g -Drobolectric.usePreinstrumentedJars=false $JAVA_OPTS \
  -cp "$T/test-classes:$T/classes:$(cat "$T/classpath.txt")" launch.LaunchLegacy "$@"
