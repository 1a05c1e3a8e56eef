#!/usr/bin/env bash
# Developer compile check (no Maven): compiles src/main/java + stubs into a private folder and prints the
# Kotlin errors, then the Java errors. Needs one `mvn -B generate-sources` first (AAR classes, lib resources).
# Usage: tools/check.sh [outdir]
set -u
cd "$(dirname "$0")/.."
out=${1:-/tmp/check-$$}; rm -rf "$out"; mkdir -p "$out"/r "$out"/rc "$out"/kt "$out"/java
m2=${M2_REPO:-$HOME/.m2/repository}
cp=$(cat target/check-classpath.txt)
srcs=(src/main/java target/generated-sources/apklib); [ -d stubs ] && srcs+=(stubs)
kc=$(for j in org/jetbrains/kotlin/kotlin-compiler-embeddable/2.2.21/kotlin-compiler-embeddable-2.2.21 \
  org/jetbrains/kotlin/kotlin-stdlib/2.2.21/kotlin-stdlib-2.2.21 org/jetbrains/annotations/13.0/annotations-13.0 \
  org/jetbrains/kotlin/kotlin-script-runtime/2.2.21/kotlin-script-runtime-2.2.21 org/jetbrains/kotlin/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10 \
  org/jetbrains/kotlin/kotlin-daemon-embeddable/2.2.21/kotlin-daemon-embeddable-2.2.21 \
  org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.8.0/kotlinx-coroutines-core-jvm-1.8.0; do printf '%s:' "$m2/$j.jar"; done)
echo "== resources"
libs=(); for z in target/aapt2/lib/*.zip; do libs+=(-R "$z"); done
if aapt2 compile --dir src/main/res -o "$out/app.zip" && aapt2 link -o "$out/res.apk" \
   -I /usr/share/android-framework-res/framework-res.apk --manifest src/main/AndroidManifest.xml "${libs[@]}" \
   -R "$out/app.zip" --auto-add-overlay -A src/main/assets --java "$out/r" --extra-packages jp.co.doramori:com.viewpagerindicator; then
  rsrc="$out/r"
else
  echo "(resource link failed: using the last R from target/check-r)"; rsrc=target/check-r
fi
[ "$rsrc" = "$out/r" ] && { rm -rf target/check-r; cp -r "$out/r" target/check-r; }
javac -nowarn -d "$out/rc" $(find "$rsrc" -name R.java 2>/dev/null) 2>&1 | tail -3
echo "== kotlin"
java -Xmx3g -cp "$kc" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -d "$out/kt" -jvm-target 17 -no-stdlib -no-reflect \
  -Xnullability-annotations=@android.annotation:warn -nowarn -cp "$cp:$out/rc:target/classes" "${srcs[@]}" 2>&1 \
  | grep -E '^(error|.*: error:)' ; kst=${PIPESTATUS[0]}
if [ "$kst" = 0 ]; then rm -rf target/check-kt; cp -r "$out/kt" target/check-kt; echo "kotlin OK"; fi
echo "== java"
find "${srcs[@]}" -name '*.java' > "$out/java-files.txt"
javac -nowarn -Xmaxerrs 2000 -encoding UTF-8 -d "$out/java" -cp "$cp:$out/rc:target/classes:$out/kt:target/check-kt" \
  @"$out/java-files.txt" 2>&1 | grep -E 'error:|^[0-9]+ errors?' ; jst=${PIPESTATUS[0]}
[ "$jst" = 0 ] && echo "java OK"
rm -rf "$out"
