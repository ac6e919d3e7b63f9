#!/usr/bin/env python3
"""Android build steps that Maven has no plugin for (run by exec-maven-plugin at generate-sources).

- unpacks every AAR that Maven resolved (target/android/aars-*.txt) and puts its classes.jar
  (+ libs/*.jar) into target/classes (main) or target/test-classes (test-only AARs);
- rewrites the aapt2-only forms in the unpacked library res that aapt v1 can't read;
- links the app's res with Debian's aapt against the framework table of android-all 14;
- writes the app's R.java (a compile source root), one R class per library package with the
  symbols of that library's R.txt and the linked ids, BuildConfig, and Robolectric's test_config.
"""
import argparse, hashlib, os, re, shutil, subprocess, sys, zipfile

ap = argparse.ArgumentParser()
for a in ("basedir", "target", "local-repo", "java-home", "framework", "min-sdk", "target-sdk",
          "package", "version-name", "version-code", "environment", "flavor", "build-type"):
    ap.add_argument("--" + a)
A = ap.parse_args()
T = A.target
AND = os.path.join(T, "android")
RES = os.path.join(A.basedir, "src/main/res")
MANIFEST = os.path.join(A.basedir, "src/main/AndroidManifest.xml")
ASSETS = os.path.join(A.basedir, "src/main/assets")


def read_list(name):
    p = os.path.join(AND, name)
    if not os.path.exists(p):
        return []
    return [x for x in open(p).read().strip().split(os.pathsep) if x.endswith(".aar")]


def aar_name(path):
    rel = os.path.relpath(path, A.local_repo).split(os.sep)
    group, artifact, version = ".".join(rel[:-3]), rel[-3], rel[-2]
    return group, artifact, version


def tree_stamp(*dirs):
    h = hashlib.sha1()
    for d in dirs:
        if os.path.isfile(d):
            h.update(open(d, "rb").read())
            continue
        for root, _, files in sorted(os.walk(d)):
            for f in sorted(files):
                p = os.path.join(root, f)
                h.update(p.encode())
                h.update(open(p, "rb").read())
    return h.hexdigest()


main_aars = read_list("aars-main.txt")
all_aars = read_list("aars-all.txt")
test_aars = [a for a in all_aars if a not in main_aars]
stamp = tree_stamp(RES, MANIFEST, os.path.abspath(__file__)) + ":" + ":".join(all_aars) + str(vars(A))
stamp_file = os.path.join(AND, "stamp")
outputs = [os.path.join(T, "generated-sources/r"), os.path.join(T, "classes/androidx/core/R.class"),
           os.path.join(T, "test-classes/com/android/tools/test_config.properties")]
if os.path.exists(stamp_file) and open(stamp_file).read() == stamp and all(map(os.path.exists, outputs)):
    print("android_prep: up to date")
    sys.exit(0)

# ---------------------------------------------------------------- unpack AARs
libs = []  # (dir, package, group, artifact)
for aar in all_aars:
    g, a, v = aar_name(aar)
    d = os.path.join(AND, "aars", f"{g}-{a}-{v}")
    if os.path.exists(d):
        shutil.rmtree(d)
    with zipfile.ZipFile(aar) as z:
        z.extractall(d)
    dest = os.path.join(T, "classes" if aar in main_aars else "test-classes")
    jars = [os.path.join(d, "classes.jar")]
    if os.path.isdir(os.path.join(d, "libs")):
        jars += [os.path.join(d, "libs", j) for j in os.listdir(os.path.join(d, "libs")) if j.endswith(".jar")]
    for j in jars:
        if os.path.exists(j):
            with zipfile.ZipFile(j) as z:
                for n in z.namelist():
                    if not n.endswith("/") and not n.startswith("META-INF/MANIFEST"):
                        z.extract(n, dest)
    m = re.search(r'package="([^"]+)"', open(os.path.join(d, "AndroidManifest.xml")).read())
    if aar in main_aars:
        libs.append((d, m.group(1), g, a))

# ---------------------------------------------------------------- aapt2-only forms
ID_DEF = re.compile(r'@\+id/([\w.]+)')


def rewrite_res(resdir, ids_out):
    ids, declared = set(), set()
    macros = {}
    vals = []
    for root, _, files in os.walk(resdir):
        for f in files:
            if f.endswith(".xml"):
                vals.append(os.path.join(root, f))
    for p in vals:
        s = open(p, encoding="utf-8").read()
        if os.path.basename(os.path.dirname(p)).startswith("values"):
            for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', s, re.S):
                macros[m.group(1)] = m.group(2).strip()
    for p in vals:
        s = o = open(p, encoding="utf-8").read()
        if os.path.basename(os.path.dirname(p)).startswith("values"):
            s = re.sub(r'\s*<macro name="[^"]+">.*?</macro>', "", s, flags=re.S)
            s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
            s = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', s)
            s = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', s)
            s = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>',
                       r'<item name="\1" type="dimen" format="fraction">\2</item>', s)
            s = re.sub(r'<overlayable.*?</overlayable>', "", s, flags=re.S)
            declared |= set(re.findall(r'<item type="id" name="([^"]+)"', s))
            declared |= set(re.findall(r'<item name="([^"]+)" type="id"', s))
        for k, v in macros.items():
            s = s.replace("@macro/" + k + "<", v + "<").replace('"@macro/' + k + '"', '"' + v + '"')
        ids |= set(ID_DEF.findall(s))
        if s != o:
            open(p, "w", encoding="utf-8").write(s)
    ids -= declared
    if ids:
        os.makedirs(os.path.dirname(ids_out), exist_ok=True)
        with open(ids_out, "w") as f:
            f.write("<resources>\n" + "".join(f'  <item type="id" name="{i}"/>\n' for i in sorted(ids)) + "</resources>\n")


for d, *_ in libs:
    if os.path.isdir(os.path.join(d, "res")):
        rewrite_res(d + "/res", os.path.join(d, "res/values/zz_declared_ids.xml"))

# app ids referenced before their @+id: declared in a low-priority generated res dir
app_ids = os.path.join(AND, "app-ids-res")
shutil.rmtree(app_ids, ignore_errors=True)
ids = set()
for root, _, files in os.walk(RES):
    for f in files:
        if f.endswith(".xml"):
            ids |= set(ID_DEF.findall(open(os.path.join(root, f), encoding="utf-8").read()))
os.makedirs(app_ids + "/values")
with open(app_ids + "/values/ids.xml", "w") as f:
    f.write("<resources>\n" + "".join(f'  <item type="id" name="{i}"/>\n' for i in sorted(ids)) + "</resources>\n")

# ---------------------------------------------------------------- order: dependents before dependencies
def pom_deps(aar):
    pom = aar[:-4] + ".pom"
    if not os.path.exists(pom):
        return set()
    s = open(pom, encoding="utf-8").read()
    s = s.split("<dependencies>", 1)[1] if "<dependencies>" in s else ""
    return set(re.findall(r"<groupId>([^<]+)</groupId>\s*<artifactId>([^<]+)</artifactId>", s))


keys = {}
for aar in main_aars:
    g, a, _ = aar_name(aar)
    keys[(g, a)] = aar
deps = {aar: {keys[k] for k in pom_deps(aar) if k in keys} for aar in main_aars}
order, seen = [], set()


def visit(x):
    if x in seen:
        return
    seen.add(x)
    for y in sorted(deps[x], key=main_aars.index):
        visit(y)
    order.append(x)


for x in main_aars:
    visit(x)
order.reverse()
libdir = {os.path.join(AND, "aars", "%s-%s-%s" % aar_name(a)): a for a in main_aars}
lib_res = [d + "/res" for d in sorted(libdir, key=lambda d: order.index(libdir[d])) if os.path.isdir(d + "/res")]
lib_assets = [d + "/assets" for d in libdir if os.path.isdir(d + "/assets")]

# ---------------------------------------------------------------- manifest + aapt
man = open(MANIFEST, encoding="utf-8").read()
if "android:versionName" not in man:
    man = re.sub(r"<manifest ", '<manifest android:versionCode="%s" android:versionName="%s" '
                 % (A.version_code, A.version_name), man, count=1)
if "<uses-sdk" not in man:
    man = re.sub(r"(<manifest[^>]*>)", r'\1\n    <uses-sdk android:minSdkVersion="%s" android:targetSdkVersion="%s"/>'
                 % (A.min_sdk, A.target_sdk), man, count=1)
open(os.path.join(AND, "AndroidManifest.xml"), "w", encoding="utf-8").write(man)
rtmp = os.path.join(AND, "r-tmp")
shutil.rmtree(rtmp, ignore_errors=True)
os.makedirs(rtmp)
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", os.path.join(AND, "AndroidManifest.xml"),
       "-I", A.framework, "-J", rtmp, "-F", os.path.join(AND, "resources.ap_"),
       "--min-sdk-version", A.min_sdk, "--target-sdk-version", A.target_sdk, "--output-text-symbols", AND,
       "-S", RES, "-S", app_ids]
for r in lib_res:
    cmd += ["-S", r]
if os.path.isdir(ASSETS):
    cmd += ["-A", ASSETS]
for a in lib_assets:
    cmd += ["-A", a]
open(os.path.join(AND, "aapt-command.txt"), "w").write(" ".join(cmd) + "\n")
p = subprocess.run(cmd, capture_output=True, text=True)
if p.returncode != 0:
    sys.stderr.write(p.stdout + p.stderr)
    sys.exit("android_prep: aapt failed")

gen_r = os.path.join(T, "generated-sources/r")
shutil.rmtree(gen_r, ignore_errors=True)
shutil.copytree(rtmp, gen_r)

# ---------------------------------------------------------------- library R classes from R.txt
linked = {}
for line in open(os.path.join(AND, "R.txt")):
    kind, typ, name, val = line.rstrip("\n").split(" ", 3)
    linked[(typ, name)] = (kind, val)
by_pkg = {}
for d, pkg, g, a in libs:
    rtxt = os.path.join(d, "R.txt")
    if pkg == A.package or not os.path.exists(rtxt):
        continue
    syms = by_pkg.setdefault(pkg, {})
    for line in open(rtxt):
        parts = line.split(" ", 3)
        if len(parts) >= 3 and (parts[1], parts[2]) in linked:
            syms[(parts[1], parts[2])] = linked[(parts[1], parts[2])]
lib_src = os.path.join(AND, "lib-r")
shutil.rmtree(lib_src, ignore_errors=True)
files = []
for pkg, syms in by_pkg.items():
    types = {}
    for (typ, name), (kind, val) in syms.items():
        types.setdefault(typ, []).append((name, kind, val))
    out = [f"package {pkg};\n\npublic final class R {{\n"]
    for typ in sorted(types):
        out.append(f"  public static final class {typ} {{\n")
        for name, kind, val in sorted(types[typ]):
            val = val.replace("{", "{ ").replace("}", " }") if kind == "int[]" else val
            out.append(f"    public static {kind} {name} = {val};\n")
        out.append("  }\n")
    out.append("}\n")
    f = os.path.join(lib_src, pkg.replace(".", "/"), "R.java")
    os.makedirs(os.path.dirname(f), exist_ok=True)
    open(f, "w").write("".join(out))
    files.append(f)
if files:
    subprocess.run([os.path.join(A.java_home, "bin/javac"), "-nowarn", "--release", "17", "-encoding", "UTF-8",
                    "-d", os.path.join(T, "classes")] + files, check=True)

# ---------------------------------------------------------------- BuildConfig
bc = os.path.join(T, "generated-sources/buildconfig", A.package.replace(".", "/"), "BuildConfig.java")
os.makedirs(os.path.dirname(bc), exist_ok=True)
open(bc, "w").write(f"""package {A.package};

public final class BuildConfig {{
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "{A.package}";
  public static final String BUILD_TYPE = "{A.build_type}";
  public static final String FLAVOR = "{A.flavor}";
  public static final int VERSION_CODE = {A.version_code};
  public static final String VERSION_NAME = "{A.version_name}";
  public static final String ENVIRONMENT = "{A.environment}";
}}
""")

# ---------------------------------------------------------------- Robolectric's test config
tc = os.path.join(T, "test-classes/com/android/tools/test_config.properties")
os.makedirs(os.path.dirname(tc), exist_ok=True)
open(tc, "w").write(f"android_merged_manifest={AND}/AndroidManifest.xml\n"
                    f"android_resource_apk={AND}/resources.ap_\n"
                    f"android_custom_package={A.package}\n")
open(stamp_file, "w").write(stamp)
print("android_prep: linked %d library res dirs, %d library R classes" % (len(lib_res), len(files)))
