#!/bin/bash
# Start command: builds the app and runs its own Application + UserActivity under Robolectric,
# printing what is on screen (the composed semantics tree).
#   build/start.sh [--uri https://deeplinks.example/<segment>] [--extra key=value]... [--wait SECONDS]
#                  [--type TAG=TEXT | --click TAG | --tap TAG | --drag TAG=DY | --slide TAG=F]...   (steps on the node with that test tag, in order)
#                  [--host offline|online|push=TITLE|away=SECONDS|finger|back|reopen|link=URI|sms=NUMBER]...  (the host's part: the network, a push message, time in the background, a finger on the biometric prompt, the back key, closing and opening the app again, a deep link opened while it runs, the OTP's SMS to NUMBER)
# JVM settings (e.g. the app's base URL setting) go in JAVA_OPTS as -Dname=value.
set -e
cd "$(dirname "$0")/.."
T=${START_BUILD_DIR:-$PWD/app/target}; mkdir -p "$T"
mvn -B -q -ntp -pl app -am test-compile dependency:build-classpath -Dmdep.outputFile="$T/classpath.txt" -Dapp.build.dir="$T" $START_MVN_OPTS >"$T/start.log" 2>&1 || { tail -40 "$T/start.log"; exit 1; }
exec java -Xmx4g -Drobolectric.usePreinstrumentedJars=false --patch-module java.base="$T/jdk-patch" $JAVA_OPTS \
  -cp "$T/test-classes:$T/classes:$(cat "$T/classpath.txt")" launch.Launch "$@"
