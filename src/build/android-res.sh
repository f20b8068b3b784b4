#!/bin/bash
# Build step run by maven-antrun in generate-sources (after maven-dependency-plugin unpacked the AARs).
#  1. every AAR's classes.jar (+ libs/*.jar) -> target/classes ; test-only AARs -> target/test-classes
#  2. aapt2 compile (each AAR res/ + src/main/res) and link against Debian's framework-res.apk
#     -> target/resources.ap_ (binary resources for Robolectric) + R.java for the app and every AAR package
#  3. javac R.java -> target/classes (so kotlinc and javac see R as binary classes)
#  4. target/test-classes/com/android/tools/test_config.properties for Robolectric
#  0. first: src/main/java less the files named in src/build/not-built.txt, plus stubs/ -> target/app-src
set -euo pipefail
BASE=$1; T=$2
rm -rf "$T/app-src"; mkdir -p "$T/app-src"
#     and less the files (or folders, ending in /) that README.md keeps out for good: its lines "- `path`: reason"
KEPT_OUT=$(sed -n '/^## Files kept out of the build for good/,/^## /p' "$BASE/README.md" | sed -n 's/^- `\([^`]*\)`.*/\1/p')
(cd "$BASE/src/main/java" && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | sort \
  | grep -vxF -f <(grep -v '^#' "$BASE/src/build/not-built.txt" | sed '/^$/d') \
  | { if [ -n "$KEPT_OUT" ]; then grep -v -f <(printf '%s\n' $KEPT_OUT | sed 's/[.]/[.]/g; s|^|^|; /\/$/!s/$/$/'); else cat; fi; } \
  | xargs -r cp --parents -t "$T/app-src")
[ -d "$BASE/stubs" ] && cp -r "$BASE/stubs/." "$T/app-src/"
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml
PKG=$(grep -o 'package="[^"]*"' "$MANIFEST" | head -1 | cut -d'"' -f2)
mkdir -p "$T/classes" "$T/test-classes/com/android/tools"

unpack_jar() { # jar dest   (unzip exits 11 when an -x pattern matches nothing: fine)
  local rc=0
  (cd "$2" && unzip -qqo "$1" -x 'META-INF/versions/*' 'module-info.class' 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 2>/dev/null) || rc=$?
  [ $rc -eq 0 ] || [ $rc -eq 11 ] || { echo "unzip $1 failed: $rc" >&2; return 1; }
}
shopt -s nullglob
rm -rf "$T/aar"; mkdir -p "$T/aar"
for f in "$T"/aars/*.aar; do
  n=$(basename "$f" .aar); mkdir -p "$T/aar/$n"; (cd "$T/aar/$n" && unzip -qo "$f")
  [ -f "$T/aar/$n/classes.jar" ] && unpack_jar "$T/aar/$n/classes.jar" "$T/classes"
  for j in "$T/aar/$n"/libs/*.jar; do unpack_jar "$j" "$T/classes"; done
done
# AARs only on the test class path (e.g. androidx.test:monitor from Robolectric)
for f in "$T"/aars-all/*.aar; do
  n=$(basename "$f" .aar); [ -f "$T/aars/$n.aar" ] && continue
  tmp=$T/aar-test/$n; mkdir -p "$tmp"; (cd "$tmp" && unzip -qo "$f" 'classes.jar' 'libs/*' 2>/dev/null || true)
  [ -f "$tmp/classes.jar" ] && unpack_jar "$tmp/classes.jar" "$T/test-classes"
  for j in "$tmp"/libs/*.jar; do unpack_jar "$j" "$T/test-classes"; done
done

# resources
FLAT=$T/res-flat; GEN=$T/generated-sources/r
rm -rf "$FLAT" "$GEN"; mkdir -p "$FLAT" "$GEN"
# Debian's aapt2 (Android 10) predates <macro> resources (material >= 1.6 uses them): expand them in place.
expand_macros() { # res-dir
  local res=$1
  grep -lq '<macro ' "$res"/values*/*.xml 2>/dev/null || return 0
  perl -e '
    my $res = shift; my %m;
    for my $f (glob("$res/values*/*.xml")) { open my $h, "<", $f or die; local $/; my $t = <$h>;
      while ($t =~ m{<macro\s+name="([^"]+)"\s*>(.*?)</macro>}gs) { $m{$1} = $2; } }
    for (1..5) { for my $k (keys %m) { $m{$k} =~ s{\@macro/([A-Za-z0-9_.]+)}{exists $m{$1} ? $m{$1} : "\@macro/$1"}ge; } }
    for my $f (glob("$res/*/*.xml")) { open my $h, "<", $f or die; local $/; my $t = <$h>; close $h; my $o = $t;
      $t =~ s{^[ \t]*<macro\s+name="[^"]+"\s*>.*?</macro>[ \t]*\n?}{}gms;
      $t =~ s{\@macro/([A-Za-z0-9_.]+)}{exists $m{$1} ? $m{$1} : die("unknown macro $1 in $f")}ge;
      if ($t ne $o) { open my $w, ">", $f or die; print $w $t; close $w; } }
  ' "$res"
}
RARGS=(); EXTRA=()
for d in "$T"/aar/*/; do
  n=$(basename "$d")
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$p" ] && [ "$p" != "$PKG" ] && EXTRA+=("$p")
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    expand_macros "$d/res"
    # framework-res.apk is API 29: resources qualified -v30 and up name newer framework symbols; drop them
    # androidx.core (>= 1.7) declares android:lStar (API 31) in ColorStateListItem: drop it here, re-add the R index below
    { grep -rl 'name="android:lStar"' "$d/res" || true; } | xargs -r sed -i '/<attr name="android:lStar"\/>/d'
    find "$d/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?$' -exec rm -rf {} +
    aapt2 compile --dir "$d/res" -o "$FLAT/$n.zip"
    RARGS+=(-R "$FLAT/$n.zip")
  fi
done
if [ -d "$BASE/src/main/res" ]; then
  aapt2 compile --dir "$BASE/src/main/res" -o "$FLAT/app.zip"
  RARGS+=(-R "$FLAT/app.zip")
fi
EXTRA_PKGS=$(printf '%s\n' "${EXTRA[@]}" | sort -u | paste -sd: -)
aapt2 link -I "$FW" --manifest "$MANIFEST" -o "$T/resources.ap_" --java "$GEN" \
  --auto-add-overlay --no-version-vectors --min-sdk-version 24 --target-sdk-version 34 \
  ${EXTRA_PKGS:+--extra-packages "$EXTRA_PKGS"} "${RARGS[@]}"
find "$GEN" -name R.java > "$T/r-sources.txt"
# re-add the styleable index that androidx.core's compiled code reads (points at the app-namespace lStar slot)
xargs -a "$T/r-sources.txt" sed -i -E 's/^([ \t]*public static (final )?int ColorStateListItem_)lStar=([0-9]+);/&\n\1android_lStar=\3;/' 
javac -nowarn -encoding UTF-8 --release 17 -d "$T/classes" @"$T/r-sources.txt"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$MANIFEST
android_resource_apk=$T/resources.ap_
android_custom_package=$PKG
P
echo "android-res: $(ls -d "$T"/aar/*/ | wc -l) AARs, $(wc -l < "$T/r-sources.txt") R classes, package $PKG"
