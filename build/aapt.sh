#!/usr/bin/env bash
# aapt.sh AAR_DIR TARGET: Debian's aapt builds the app's resources with every AAR's res/ against Debian's
# framework-res.apk: TARGET/resources.ap_ (binary manifest + resources.arsc, read by Robolectric),
# com.telmetec.R (and the same R as work.space.superapp.R and app.R, which files import), and an R class for each
# library package with that library's symbols at their final ids. Writes Robolectric's test_config.properties.
set -euo pipefail
here=$(cd "$(dirname "$0")/.." && pwd)
aars=$1 target=$2
gen=$target/generated-sources/r
rm -rf "$gen" && mkdir -p "$gen" "$target/test-classes/com/android/tools"
args=()
[ -d "$here/src/main/res" ] && args+=(-S "$here/src/main/res")
# Each unpacked AAR's res/ (build/fix-res.py made them readable by Debian's aapt).
while read -r m; do d=$(dirname "$m")/res; [ -d "$d" ] && args+=(-S "$d"); done \
  < <(find "$aars" -name .unpacked2 | sort)
[ -d "$here/src/main/assets" ] && args+=(-A "$here/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$here/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk "${args[@]}" -J "$gen" -F "$target/resources.ap_" \
  --output-text-symbols "$target" > "$target/aapt.log" 2>&1 || { cat "$target/aapt.log"; exit 1; }
python3 - "$aars" "$target/R.txt" "$gen" <<'PY'
import os, re, sys
aars, rtxt, gen = sys.argv[1:]
final = {}
for line in open(rtxt):
    kind, typ, name, value = line.rstrip('\n').split(' ', 3)
    final[(typ, name)] = (kind, value)
app_r = open(os.path.join(gen, 'com/telmetec/R.java')).read()
for pkg in ('work.space.superapp', 'app'):
    d = os.path.join(gen, *pkg.split('.'))
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, 'R.java'), 'w').write(app_r.replace('package com.telmetec;', f'package {pkg};', 1))
packages = {}
for root, dirs, files in os.walk(aars):
    if 'R.txt' in files and 'AndroidManifest.xml' in files:
        m = re.search(r'package="([^"]+)"', open(os.path.join(root, 'AndroidManifest.xml'), errors='replace').read())
        if not m or m.group(1) in ('com.telmetec', 'work.space.superapp', 'app'):
            continue
        syms = packages.setdefault(m.group(1), set())
        for line in open(os.path.join(root, 'R.txt')):
            parts = line.split(' ', 3)
            if len(parts) == 4 and (parts[1], parts[2]) in final:
                syms.add((parts[1], parts[2]))
            elif len(parts) == 4 and parts[1] == 'styleable' and '_android_' in parts[2]:
                # a framework attribute that Debian's framework-res.apk (API 29) lacks, e.g. android:lStar, is not in
                # the styleable: its index points at the library's own attribute of the same name where there is one
                own = parts[2].replace('_android_', '_', 1)
                if ('styleable', own) in final:
                    final[('styleable', parts[2])] = final[('styleable', own)]
                    syms.add(('styleable', parts[2]))
for pkg, syms in packages.items():
    if not syms:
        continue
    types = {}
    for typ, name in sorted(syms):
        types.setdefault(typ, []).append(name)
    out = [f'package {pkg};\n\npublic final class R {{']
    for typ, names in types.items():
        out.append(f'  public static final class {typ} {{')
        for n in names:
            kind, value = final[(typ, n)]
            out.append(f'    public static final {kind} {n} = {value.strip()};')  # kind: int or int[]
        out.append('  }')
    out.append('}\n')
    d = os.path.join(gen, *pkg.split('.'))
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, 'R.java'), 'w').write('\n'.join(out))
PY
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$here/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.telmetec
PROPS
