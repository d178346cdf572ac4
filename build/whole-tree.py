#!/usr/bin/env python3
"""Compiles the whole tree (every file of src/main/java, with stubs/ and R) outside the Maven
build and prints what is still missing: each error, then the count of errors and of files.

  python3 build/whole-tree.py            whole-tree compile; errors in target/whole-tree/errors.txt
  python3 build/whole-tree.py --out DIR  the same, its output in DIR (several compiles at once)
  python3 build/whole-tree.py --join     also rewrites the pom's list of files not yet joined: the
                                         first-commit files that don't compile with the rest
"""
import glob, os, re, shutil, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, "target")
OUT = os.path.abspath(sys.argv[sys.argv.index("--out") + 1]) if "--out" in sys.argv else os.path.join(T, "whole-tree")
SRC = os.path.join(ROOT, "src/main/java")
M2 = os.path.expanduser("~/.m2/repository")
START, END = "<!--NOT-JOINED-->", "<!--/NOT-JOINED-->"
STAYS_OUT = re.compile(r'<!--STAYS-OUT-->(.*?)<!--/STAYS-OUT-->', re.S)


def sh(cmd, **kw):
    return subprocess.run(cmd, cwd=ROOT, capture_output=True, text=True, **kw)


def prepare():
    """The libraries once (again when the pom changes), then R for this compile alone."""
    cpfile = os.path.join(T, "cp.txt")
    if not os.path.exists(cpfile) or os.path.getmtime(cpfile) < os.path.getmtime(os.path.join(ROOT, "pom.xml")):
        for goal in (["dependency:copy-dependencies", "-DincludeTypes=aar", "-DoutputDirectory=" + os.path.join(T, "aar-files")],
                     ["dependency:build-classpath", "-Dmdep.outputFile=" + cpfile + ".new", "-DincludeScope=compile"]):
            r = sh(["mvn", "-q", "-B"] + goal)
            if r.returncode:
                sys.exit(r.stdout + r.stderr)
        os.replace(cpfile + ".new", cpfile)
    os.makedirs(OUT, exist_ok=True)
    r = sh(["bash", "build/resources.sh", T, os.path.join(OUT, "r"), "fancyoptimizer.clean.security.battery.phonemaster",
            os.path.join(OUT, "resources.ap_")])
    if r.returncode:
        sys.exit("aapt: " + r.stdout + r.stderr)
    cp = open(cpfile).read().strip()
    android = glob.glob(M2 + "/org/robolectric/android-all/15-robolectric-14663667-2/*.jar")
    return ":".join([os.path.join(T, "aar-classes")] + android + [cp])


def kotlin_cp():
    jars = []
    for pat in ["org/jetbrains/kotlin/kotlin-compiler-embeddable/2.2.10/*.jar",
                "org/jetbrains/kotlin/kotlin-stdlib/2.2.10/kotlin-stdlib-2.2.10.jar",
                "org/jetbrains/kotlin/kotlin-script-runtime/2.2.10/*.jar",
                "org/jetbrains/kotlin/kotlin-reflect/*/kotlin-reflect-*.jar",
                "org/jetbrains/kotlin/kotlin-daemon-embeddable/2.2.10/*.jar",
                "org/jetbrains/intellij/deps/trove4j/*/*.jar",
                "org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/*/*.jar",
                "org/jetbrains/annotations/13.0/*.jar"]:
        jars += sorted(glob.glob(os.path.join(M2, pat)))[-1:]
    return ":".join(jars)


def errors_by_file(text, pattern):
    errs = {}
    for m in re.finditer(pattern, text, re.M):
        errs.setdefault(os.path.realpath(os.path.join(ROOT, m.group(1))), []).append(m.group(0))
    return errs


def compile_all(cp, kts, javas):
    os.makedirs(OUT, exist_ok=True)
    kout = os.path.join(OUT, "kotlin")
    extra = glob.glob(ROOT + "/stubs/**/*.java", recursive=True) + \
        glob.glob(OUT + "/r/**/*.java", recursive=True)
    kerr = {}
    ktext = ""
    stub_kts = glob.glob(ROOT + "/stubs/**/*.kt", recursive=True)
    shutil.rmtree(kout, ignore_errors=True)
    shutil.rmtree(os.path.join(OUT, "classes"), ignore_errors=True)
    if kts or stub_kts:
        args = os.path.join(OUT, "kotlin.args")
        with open(args, "w") as f:
            f.write("\n".join(["-no-stdlib", "-no-reflect", "-nowarn", "-jvm-target", "17",
                               "-Xnullability-annotations=@android.annotation:warn",
                               "-d", kout, "-cp", cp] + kts + stub_kts + javas + extra))
        r = sh(["java", "-Xmx4g", "-cp", kotlin_cp(), "org.jetbrains.kotlin.cli.jvm.K2JVMCompiler", "@" + args])
        ktext = r.stdout + r.stderr
        kerr = errors_by_file(ktext, r"^(?:e: )?(?:file://)?([^:\s]+\.kt):\d+:\d+:? .*$")
    args = os.path.join(OUT, "javac.args")
    with open(args, "w") as f:
        f.write("\n".join(["-nowarn", "-Xmaxerrs", "100000", "-XDshould-stop.ifError=FLOW",
                           "-proc:none", "--release", "17", "-encoding", "UTF-8",
                           "-d", os.path.join(OUT, "classes"), "-cp", kout + ":" + cp] + javas + extra))
    r = sh(["javac", "@" + args])
    jtext = r.stdout + r.stderr
    jerr = errors_by_file(jtext, r"^([^:\s]+\.java):\d+: error: .*$")
    return ktext, jtext, kerr, jerr


def first_commit_files():
    """Every source file of src/main/java but those that stay out for good."""
    section = STAYS_OUT.search(open(os.path.join(ROOT, "pom.xml")).read()).group(1)
    out = {os.path.join(SRC, n) for n in re.findall(r'<exclude name="([^"]+)"', section)}
    return sorted(p for p in glob.glob(SRC + "/**/*", recursive=True) if p.endswith((".java", ".kt")) and p not in out)


def write_pom(left_out):
    pom = os.path.join(ROOT, "pom.xml")
    text = open(pom).read()
    a, b = text.index(START), text.index(END)
    lines = "".join('\n                    <exclude name="%s" unless="whole"/>' % os.path.relpath(p, SRC)
                    for p in sorted(left_out))
    open(pom, "w").write(text[:a + len(START)] + lines + "\n                    " + text[b:])


def main():
    cp = prepare()
    files = first_commit_files()
    if "--join" not in sys.argv:
        kts = [p for p in files if p.endswith(".kt")]
        javas = [p for p in files if p.endswith(".java")]
        ktext, jtext, kerr, jerr = compile_all(cp, kts, javas)
        open(os.path.join(OUT, "errors.txt"), "w").write(ktext + jtext)
        sys.stdout.write(ktext + jtext)
        n = sum(len(v) for v in kerr.values()) + sum(len(v) for v in jerr.values())
        print("whole tree: %d errors in %d files (%d Kotlin, %d Java) of %d" % (
            n, len(kerr) + len(jerr), len(kerr), len(jerr), len(files)))
        return
    kept = set(files)
    while True:
        kts = sorted(p for p in kept if p.endswith(".kt"))
        javas = sorted(p for p in kept if p.endswith(".java"))
        ktext, jtext, kerr, jerr = compile_all(cp, kts, javas)
        # While a Kotlin file fails, kotlinc writes no class at all and every Java file that
        # uses a Kotlin class fails with it: leave out the failing Kotlin files first.
        bad = (set(kerr) & kept) or (set(jerr) & kept)
        outside = (set(kerr) | set(jerr)) - kept
        if outside and not bad:
            sys.exit("errors outside the first-commit files:\n" + ktext + jtext)
        if not bad:
            break
        kept -= bad
        print("left out %d more, %d kept" % (len(bad), len(kept)))
    write_pom(set(files) - kept)
    print("joined: %d of %d first-commit files" % (len(kept), len(files)))


if __name__ == "__main__":
    main()
