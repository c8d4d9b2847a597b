#!/usr/bin/env bash
# Copies an AAR whose POM Maven cannot read (it imports a BOM that is not served) into $4 in repository layout, for
# unpack-aars.sh. Dependency plugin 3.x reads the POM even for a single artifact; 2.8's get without transitive does not.
# Args: local repository, offline=true|false, group:artifact:version, output folder.
set -euo pipefail
repo=$1; offline=$2; IFS=: read -r g a v <<<"$3"; out=$4
rel="${g//.//}/$a/$v"
aar="$repo/$rel/$a-$v.aar"
if [ ! -f "$aar" ]; then
  opts=(-B -q "-Dmaven.repo.local=$repo")
  [ "$offline" = offline=true ] && opts+=(-o)
  mvn "${opts[@]}" org.apache.maven.plugins:maven-dependency-plugin:2.8:get -Dtransitive=false "-Dartifact=$g:$a:$v:aar"
fi
mkdir -p "$out/$rel"
[ -f "$out/$rel/$a-$v.aar" ] || cp "$aar" "$out/$rel/"
