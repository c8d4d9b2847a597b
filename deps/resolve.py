#!/usr/bin/env python3
"""Flattens deps/roots.txt into the GENERATED blocks of android-libs/pom.xml and app/pom.xml.

Maven cannot resolve AndroidX/KMP graphs itself (typeless AAR references, exact-range pins, Gradle-only
root modules), so this reads each module's Gradle module metadata (.module, or the POM where there is
none), picks the Android variant (else the JVM one) for runtime use, takes the highest version that
anything in the graph asks for (dependencies and constraints), and writes the whole closure.
Run by hand after editing roots.txt: python3 deps/resolve.py  (uses mvn, or $MVN).
"""
import json
import os
import re
import subprocess
import sys
import xml.etree.ElementTree as ET
from concurrent.futures import ThreadPoolExecutor

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
REPO = os.environ.get('MAVEN_REPO', os.path.expanduser('~/.m2/repository'))
MVN = os.environ.get('MVN', 'mvn')
SCOPES = ['compile', 'provided', 'test']  # strongest first


def vkey(v):
    parts = []
    for p in re.split(r'[.\-+]', v):
        m = re.match(r'^(\d+)(.*)$', p)
        if m:
            parts.append((1, int(m.group(1)), m.group(2)))
        else:
            rank = {'dev': -5, 'alpha': -4, 'a': -4, 'beta': -3, 'b': -3, 'rc': -2, 'cr': -2, 'm': -2}
            q = re.match(r'^([a-zA-Z]+)(\d*)$', p)
            if q and q.group(1).lower() in rank:
                parts.append((0, rank[q.group(1).lower()], int(q.group(2) or 0)))
            else:
                parts.append((0, -1, p))
    return parts + [(0, 0, 0)]


def vmax(a, b):
    return a if b is None or vkey(a) >= vkey(b) else b


def plain(v):
    if not v:
        return None
    m = re.match(r'^[\[(]([^,\])]*)(?:,([^\])]*))?[\])]$', v)
    if m:
        return (m.group(1) or m.group(2) or '').strip() or None
    return v


def path(g, a, v, ext):
    return os.path.join(REPO, *g.split('.'), a, v, f'{a}-{v}.{ext}')


def fetch(items):
    """Downloads g:a:v:ext files that are not in the local repository yet; returns the missing ones."""
    todo = [i for i in items if not os.path.exists(path(*i)) and not os.path.exists(path(*i) + '.none')]

    def get(i):
        g, a, v, ext = i
        r = subprocess.run([MVN, '-B', '-q', 'dependency:get', '-Dtransitive=false',
                            f'-Dartifact={g}:{a}:{v}:{ext}'], capture_output=True)
        if r.returncode != 0:
            os.makedirs(os.path.dirname(path(*i)), exist_ok=True)
            open(path(*i) + '.none', 'w').close()
    with ThreadPoolExecutor(8) as ex:
        list(ex.map(get, todo))
    return [i for i in items if not os.path.exists(path(*i))]


def pom_meta(g, a, v):
    ns = '{http://maven.apache.org/POM/4.0.0}'
    t = ET.parse(path(g, a, v, 'pom')).getroot()
    packaging = (t.findtext(ns + 'packaging') or 'jar').strip()
    props = {p.tag.replace(ns, ''): (p.text or '') for p in t.find(ns + 'properties') or []}
    props['project.version'] = v
    deps = []
    for d in t.findall(f'{ns}dependencies/{ns}dependency'):
        scope = d.findtext(ns + 'scope') or 'compile'
        if scope not in ('compile', 'runtime') or d.findtext(ns + 'optional') == 'true':
            continue
        ver = re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), ''), d.findtext(ns + 'version') or '')
        deps.append((d.findtext(ns + 'groupId'), d.findtext(ns + 'artifactId'), plain(ver)))
    ext = 'aar' if packaging == 'aar' else ('jar' if packaging in ('jar', 'bundle') else None)
    return {'deps': deps, 'constraints': [], 'platforms': [], 'file': ext, 'redirect': None}


def pick_variant(variants):
    def attrs(x):
        return x.get('attributes', {})
    runtime = [x for x in variants if attrs(x).get('org.gradle.usage') == 'java-runtime'
               and attrs(x).get('org.gradle.category', 'library') in ('library', 'platform')
               and attrs(x).get('org.gradle.docstype') is None]
    for test in (lambda x: attrs(x).get('org.jetbrains.kotlin.platform.type') == 'androidJvm',
                 lambda x: 'com.android.build.api.attributes.BuildTypeAttr' in attrs(x),
                 lambda x: attrs(x).get('org.jetbrains.kotlin.platform.type') == 'jvm',
                 lambda x: attrs(x).get('org.gradle.jvm.environment') in ('android', 'standard-jvm'),
                 lambda x: True):
        found = [x for x in runtime if test(x)]
        if found:
            return sorted(found, key=lambda x: 'release' not in x['name'].lower())[0]
    return None


def module_meta(g, a, v):
    with open(path(g, a, v, 'module')) as f:
        m = json.load(f)
    var = pick_variant(m.get('variants', []))
    if var is None:
        return {'deps': [], 'constraints': [], 'platforms': [], 'file': None, 'redirect': None}
    if 'available-at' in var:
        r = var['available-at']
        return {'deps': [], 'constraints': [], 'platforms': [], 'file': None,
                'redirect': (r['group'], r['module'], r['version'])}

    def ver(d):
        vv = d.get('version', {})
        return plain(vv.get('strictly') or vv.get('requires') or vv.get('prefer'))
    deps, platforms = [], []
    for d in var.get('dependencies', []):
        if d.get('attributes', {}).get('org.gradle.category') in ('platform', 'enforced-platform'):
            platforms.append((d['group'], d['module'], ver(d)))
        else:
            deps.append((d['group'], d['module'], ver(d)))
    cons = [(d['group'], d['module'], ver(d)) for d in var.get('dependencyConstraints', []) if ver(d)]
    files = [x['name'] for x in var.get('files', [])]
    ext = 'aar' if any(n.endswith('.aar') for n in files) else ('jar' if any(n.endswith('.jar') for n in files) else None)
    return {'deps': deps, 'constraints': cons, 'platforms': platforms, 'file': ext, 'redirect': None}


META = {}


def meta(g, a, v):
    if (g, a, v) not in META:
        fetch([(g, a, v, 'pom')])
        has_module = False
        if os.path.exists(path(g, a, v, 'pom')):
            with open(path(g, a, v, 'pom'), errors='replace') as f:
                has_module = 'published-with-gradle-metadata' in f.read()
        if has_module and not fetch([(g, a, v, 'module')]):
            META[(g, a, v)] = module_meta(g, a, v)
        elif os.path.exists(path(g, a, v, 'pom')):
            META[(g, a, v)] = pom_meta(g, a, v)
        else:
            META[(g, a, v)] = None
    return META[(g, a, v)]


def prefetch(keys):
    keys = [k for k in keys if k not in META]
    fetch([(g, a, v, 'pom') for g, a, v in keys])
    mods = []
    for g, a, v in keys:
        p = path(g, a, v, 'pom')
        if os.path.exists(p) and 'published-with-gradle-metadata' in open(p, errors='replace').read():
            mods.append((g, a, v, 'module'))
    fetch(mods)


def resolve(roots, pins):
    wanted = {(g, a): v for _, g, a, v in roots}
    wanted.update(pins)
    while True:
        reached, scope_of, asked, cons, missing = {}, {}, {}, {}, []
        queue = [((g, a), s) for s, g, a, _ in roots]
        frontier_keys = {(g, a, wanted[(g, a)]) for (g, a), _ in queue}
        prefetch(frontier_keys)
        while queue:
            nxt = []
            for ga, s in queue:
                v = wanted.get(ga)
                if v is None:
                    continue
                old = scope_of.get(ga)
                if old is not None and SCOPES.index(old) <= SCOPES.index(s):
                    continue
                scope_of[ga] = s
                m = meta(ga[0], ga[1], v)
                if m is None:
                    missing.append(f'{ga[0]}:{ga[1]}:{v}')
                    continue
                reached[ga] = m
                children = list(m['deps']) + list(m['platforms'])
                if m['redirect']:
                    children.append(m['redirect'])
                for g2, a2, v2 in m['constraints']:
                    cons[(g2, a2)] = vmax(v2, cons.get((g2, a2)))
                for g2, a2, v2 in children:
                    if v2:
                        asked[(g2, a2)] = vmax(v2, asked.get((g2, a2)))
                    ga2 = (g2, a2)
                    if ga2 not in wanted and v2:
                        wanted[ga2] = v2
                    nxt.append((ga2, 'provided' if s == 'provided' else s))
            prefetch({(ga[0], ga[1], wanted[ga]) for ga, _ in nxt if ga in wanted})
            queue = nxt
        changed = False
        for ga in reached:
            best = vmax(asked.get(ga, wanted[ga]), wanted[ga])
            if ga in cons:
                best = vmax(cons[ga], best)
            if ga in pins:
                best = pins[ga]
            if best != wanted[ga]:
                wanted[ga], changed = best, True
        if not changed:
            return reached, scope_of, wanted, missing


def block(text, name, body):
    start, end = f'<!-- GENERATED {name} -->', f'<!-- END GENERATED {name} -->'
    i, j = text.index(start) + len(start), text.index(end)
    indent = re.search(r'\n([ \t]*)' + re.escape(end), text).group(1)
    return text[:i] + '\n' + body + indent + text[j:]


def main():
    roots, pins = [], {}
    for line in open(os.path.join(ROOT, 'deps/roots.txt')):
        line = line.split('#')[0].strip()
        if not line:
            continue
        s, coord = line.split()
        g, a, v = coord.split(':')
        if s == 'pin':
            pins[(g, a)] = v
        else:
            roots.append((s, g, a, v))
    reached, scope_of, wanted, missing = resolve(roots, pins)
    aars, jars = [], []
    for (g, a), m in sorted(reached.items()):
        if m['file'] is None:
            continue
        (aars if m['file'] == 'aar' else jars).append((g, a, wanted[(g, a)], scope_of[(g, a)]))
    excl = '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>'
    ind = ' ' * 4
    libs = ''.join(f'{ind}<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
                   f'<type>aar</type>{excl}</dependency>\n' for g, a, v, _ in aars)
    app = ''.join(f'{ind}<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
                  f'<scope>{s}</scope>{excl}</dependency>\n' for g, a, v, s in jars)
    app += ''.join(f'{ind}<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
                   f'<scope>system</scope><systemPath>${{aar.dir}}/{g.replace(".", "/")}/{a}/{v}/classes.jar'
                   f'</systemPath></dependency>\n' for g, a, v, _ in aars)
    for pom, body in (('android-libs/pom.xml', libs), ('app/pom.xml', app)):
        p = os.path.join(ROOT, pom)
        text = open(p).read()
        open(p, 'w').write(block(text, 'DEPENDENCIES', body))
    print(f'{len(aars)} aars, {len(jars)} jars')
    if missing:
        print('chosen, but not served here: ' + ', '.join(sorted(set(missing))))


if __name__ == '__main__':
    main()
