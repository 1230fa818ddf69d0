#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources, after maven-dependency-plugin copied the AAR files to target/aar/{main,test}.
# 1) puts every AAR's classes.jar (+ libs/*.jar) onto the class path by unzipping into target/classes (test AARs: target/test-classes)
# 2) aapt2 compile (each AAR's res, then the app's res) + aapt2 link -> target/android/resources.ap_ and R.java for the app
#    and for every AAR package, compiled with javac into target/classes
# 3) writes com/android/tools/test_config.properties for Robolectric
set -euo pipefail
cd "${1:-.}"
T=target; OUT=$T/android
# Debian's aapt2 (apt-get install aapt) on every machine, Arm and x86 alike, linked against the android-all 14 jar
# (it reads that arsc, not 15's, and Debian's own framework-res.apk is API 29, too old for core/material), with
# <macro> resources expanded first (it predates them).
AAPT2=aapt2
PLATFORM=${ANDROID_JAR:?set ANDROID_JAR to the android-all 14 jar}
expand_macros() { # $1 res dir: inline every <macro name="n">v</macro> at its @macro/n uses, then drop the definitions
  grep -rlq '<macro ' "$1" || return 0
  perl -0777 -i -pe 'BEGIN { for my $f (glob("'"$1"'/values*/*.xml")) { open my $h, "<", $f; local $/; my $x = <$h>;
      while ($x =~ m{<macro name="([^"]+)">([^<]*)</macro>}g) { $M{$1} = $2 } } }
    s{\s*<macro name="[^"]+">[^<]*</macro>}{}g; s{\@macro/(\w+)}{exists $M{$1} ? $M{$1} : "\@macro/$1"}ge' \
    $(grep -rl -e '<macro ' -e '@macro/' "$1")
}
PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
APP_PACKAGES="com.dev.module_anniversary com.bramevik.module_tianxing_net_jxx com.example.module_lzq_huashutwo com.example.module_ui_compose com.fwlst.lib_base"
# start from empty class dirs: R constants are inlined by javac/kotlinc, so stale app classes must never survive
rm -rf "$OUT" $T/classes $T/test-classes $T/src; mkdir -p "$OUT/compiled" "$OUT/gen" $T/classes $T/test-classes/com/android/tools $T/src

# the sources in the build: src/main/java and stubs/
cp -r src/main/java/. $T/src/
[ -d stubs ] && cp -r stubs/. $T/src/

unjar() { # $1 aar dir, $2 destination
  for j in "$1"/classes.jar "$1"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$2"; done; return 0
}
for scope in main test; do
  for a in $T/aar/$scope/*.aar; do
    [ -f "$a" ] || continue
    d=${a%.aar}; rm -rf "$d"; mkdir -p "$d"
    unzip -qo "$a" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 'R.txt' 'assets/*' -d "$d" 2>/dev/null || true
  done
done
for d in $T/aar/main/*/; do unjar "$d" $T/classes; done
for d in $T/aar/test/*/; do [ -e $T/aar/main/$(basename "$d").aar ] || unjar "$d" $T/test-classes; done

RES=(); EXTRA=()
for d in $T/aar/main/*/ $T/aar/test/*/; do
  name=$(basename "$d")
  case "$d" in $T/aar/test/*) [ -e $T/aar/main/$name.aar ] && continue;; esac
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" 2>/dev/null | head -1)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    expand_macros "$d/res"
    "$AAPT2" compile --dir "$d/res" -o "$OUT/compiled/$name.zip"
    RES+=(-R "$OUT/compiled/$name.zip")
  fi
  # an R class for every library package that has resources (R.txt not empty)
  if [ -n "$p" ] && [ -s "$d/R.txt" ]; then EXTRA+=("$p"); fi
done
"$AAPT2" compile --dir src/main/res -o "$OUT/compiled/app.zip"
RES+=(-R "$OUT/compiled/app.zip")

# the committed R.java files keep their ids: each of their names is pinned with --stable-ids
python3 src/build/stable_ids.py "$PKG" $(find src/main/java -name R.java) > "$OUT/stable-ids.txt"
STABLE=(--stable-ids "$OUT/stable-ids.txt")
# an R class for each of the app's packages that has no committed R.java
for p in $APP_PACKAGES; do [ -f src/main/java/${p//.//}/R.java ] || EXTRA+=("$p"); done
EXTRA_ARG=(); [ ${#EXTRA[@]} -gt 0 ] && EXTRA_ARG=(--extra-packages "$(IFS=:; echo "${EXTRA[*]}" | tr ' ' ':')")
ASSETS=(); [ -d src/main/assets ] && ASSETS=(-A src/main/assets)
"$AAPT2" link -I "$PLATFORM" --manifest src/main/AndroidManifest.xml --auto-add-overlay "${RES[@]}" "${ASSETS[@]}" \
  --java "$OUT/gen" "${EXTRA_ARG[@]}" "${STABLE[@]}" --emit-ids "$OUT/ids.txt" \
  --min-sdk-version 24 --target-sdk-version 34 -o "$OUT/resources.ap_"

javac -nowarn --release 17 -d $T/classes $(find "$OUT/gen" -name '*.java')

cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$OUT/resources.ap_
android_custom_package=$PKG
PROPS
