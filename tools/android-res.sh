#!/usr/bin/env bash
# Android step of the Maven build (no Gradle, no Android SDK). exec-maven-plugin runs it in
# generate-sources, after maven-dependency-plugin has copied every AAR (compile and test scope) to
# <build>/aar/<groupId>.<artifactId>-<version>.aar. It
#  1. unzips each AAR beside itself and puts its classes.jar (and libs/*.jar) into <build>/classes,
#     where javac and surefire find them
#  2. runs aapt: src/main/res + every AAR's res/ linked against Debian's framework-res.apk (API 29)
#     into <build>/resources.ap_, and R.java (constant ids) for the app package, for every AAR that
#     has an R.txt and for any extra package named, into <build>/generated-sources/r
#  3. writes <build>/test-classes/com/android/tools/test_config.properties, which Robolectric reads
#     (binary resources mode)
# usage: android-res.sh <basedir> <build dir> [extra R packages, a:b]
set -euo pipefail
base=$1 out=$2 extra_r=${3:-}
fw=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f "$fw" ]; then
  echo "android-res.sh: needs Debian's aapt and android-framework-res: run .ci/run" >&2; exit 1
fi
manifest=$base/src/main/AndroidManifest.xml
pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -n1)
classes=$out/classes gen=$out/generated-sources/r assets=$out/merged-assets

# unzip with Debian's unzip if present, else the JDK's jar; keep module-info.class out of target/classes
unzip_into() {
  mkdir -p "$2"
  if command -v unzip >/dev/null; then unzip -qqo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi
  rm -f "$2/module-info.class"
}

# 1. classes, res and R packages of each AAR
rm -rf "$gen" "$assets"; mkdir -p "$classes" "$gen" "$assets" "$out/test-classes/com/android/tools"
[ -d "$base/src/main/assets" ] && cp -r "$base/src/main/assets/." "$assets/"
res_args=(-S "$base/src/main/res")   # first -S wins: the app overrides its libraries
r_pkgs=${extra_r//:/$'\n'}
for aar in "$out"/aar/*.aar; do
  d=${aar%.aar}
  rm -rf "$d" && unzip_into "$aar" "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do if [ -f "$j" ]; then unzip_into "$j" "$classes"; fi; done
  if [ -d "$d/assets" ]; then cp -rn "$d/assets/." "$assets/"; fi
  if [ -d "$d/res" ]; then
    res_args+=(-S "$d/res")
    # aapt2 syntax that aapt (v1) rejects: a format on an android: attr inside declare-styleable,
    # the <id name=".."/> shorthand, and @id/x used in a layout before its @+id/x
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g' \
      -e 's/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="\1"/g' \
      -e 's/<id name="([^"]*)"[[:space:]]*\/>/<item type="id" name="\1"\/>/g' {} +
    find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's/"@id\//"@+id\//g' {} +
  fi
  if [ -s "$d/R.txt" ]; then
    r_pkgs+=$'\n'$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
  fi
done
extra_pkgs=$(printf '%s\n' "$r_pkgs" | grep -v -x -e "$pkg" -e '' | sort -u | paste -sd: -)

# 2. resources.ap_ and R.java
aapt package -f -m --auto-add-overlay -M "$manifest" -I "$fw" "${res_args[@]}" -A "$assets" \
  ${extra_pkgs:+--extra-packages "$extra_pkgs"} -J "$gen" -F "$out/resources.ap_"

# 3. where Robolectric finds them
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$manifest
android_resource_apk=$out/resources.ap_
android_custom_package=$pkg
PROPS
