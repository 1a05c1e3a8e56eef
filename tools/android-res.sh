#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into target/aars: their classes go into target/classes, their res/ and
# the app's src/main/res into one aapt2 link against the framework resources, giving target/resources.apk
# (read by Robolectric) and the R classes of the app and of the libraries that read their own R.
set -euo pipefail
framework=$1
t=${2:-target}; mkdir -p $t/classes $t/aapt2/lib $t/generated-sources/r
libs=(); pkgs=()
for aar in $t/aars/*.aar; do
  name=$(basename "$aar" .aar); dir=$t/aars/$name
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then rm -rf "$dir"; unzip -q -o "$aar" -d "$dir"; fi
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -x 'META-INF/MANIFEST.MF' -d $t/classes >/dev/null 2>&1
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    zip=$t/aapt2/lib/$name.zip
    [ -f "$zip" ] || aapt2 compile --dir "$dir/res" -o "$zip"
    libs+=(-R "$zip")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  if [ -n "$pkg" ] && [ -f "$dir/classes.jar" ]; then
    unzip -p "$dir/classes.jar" > $t/aapt2/classes.bin || true
    if grep -aq "${pkg//.//}/R\\$" $t/aapt2/classes.bin; then pkgs+=("$pkg"); fi
  fi
done
rm -f $t/aapt2/classes.bin
# apklibs ship sources and res/ for the old support library: their sources point at AndroidX here.
rm -rf $t/generated-sources/apklib; mkdir -p $t/generated-sources/apklib
for apklib in $t/aars/*.apklib; do
  [ -f "$apklib" ] || continue
  name=$(basename "$apklib" .apklib); dir=$t/aars/$name
  rm -rf "$dir"; unzip -q -o "$apklib" -d "$dir"
  cp -r "$dir"/src/. $t/generated-sources/apklib/
  aapt2 compile --dir "$dir/res" -o $t/aapt2/lib/$name.zip
  libs+=(-R $t/aapt2/lib/$name.zip)
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
# ViewPagerIndicator: only the circle indicator is used; the tab and icon indicators don't compile against API 35.
rm -f $t/generated-sources/apklib/com/viewpagerindicator/{IcsLinearLayout,TabPageIndicator,IconPageIndicator}.java
find $t/generated-sources/apklib -name '*.java' -exec sed -i -e 's/android\.support\.v4\.view\.ViewPager/androidx.viewpager.widget.ViewPager/g' \
  -e 's/android\.support\.v4\.view\.PagerAdapter/androidx.viewpager.widget.PagerAdapter/g' -e 's/android\.support\.v4\.view\./androidx.core.view./g' {} +
aapt2 compile --dir src/main/res -o $t/aapt2/app.zip
extra=$(IFS=:; echo "jp.co.doramori${pkgs[*]:+:${pkgs[*]}}")
rm -rf $t/generated-sources/r; mkdir -p $t/generated-sources/r
aapt2 link -o $t/resources.apk -I "$framework" --manifest src/main/AndroidManifest.xml \
  "${libs[@]}" -R $t/aapt2/app.zip --auto-add-overlay -A src/main/assets \
  --java $t/generated-sources/r --extra-packages "$extra"
