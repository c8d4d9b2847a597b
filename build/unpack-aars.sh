#!/usr/bin/env bash
# Unpacks each AAR under $1 beside itself (classes.jar, libs/, res/, AndroidManifest.xml, R.txt), once.
# Newer AARs write <id name="x"/> in values, which Debian's aapt rejects: rewritten as <item type="id" .../>.
# Attributes that Debian's framework-res.apk (API 29) lacks are left out of the libraries' res; a styleable that
# re-declares a framework attribute with a format (constraintlayout) keeps only the reference, as old aapt requires.
set -euo pipefail
mkdir -p "$1" && exec 9>"$1/.lock" && flock 9   # builds that run side by side unpack one at a time
find "$1" -name '*.aar' | while read -r aar; do
  dir=$(dirname "$aar")
  [ -f "$dir/.unpacked2" ] && continue
  (cd "$dir" && jar xf "$(basename "$aar")" classes.jar libs res AndroidManifest.xml R.txt 2>/dev/null || true)
  [ -f "$dir/classes.jar" ] || (cd "$dir" && jar cf classes.jar -C /dev/null . 2>/dev/null || printf 'PK\005\006\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0' > classes.jar)
  if [ -d "$dir/res" ]; then
    find "$dir/res" -name '*.xml' -path '*values*' -print0 | xargs -0 -r sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e '/<attr name="android:lStar"\s*\/>/d' -e '/<item name="android:lStar">[^<]*<\/item>/d' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"\s*/>#<attr name="\1"/>#g'
    find "$dir/res" -name '*.xml' -print0 | xargs -0 -r sed -i -E -e 's# android:lStar="[^"]*"##g'
    python3 "$(dirname "$0")/fix-res.py" "$dir/res"
  fi
  touch "$dir/.unpacked2"
done
