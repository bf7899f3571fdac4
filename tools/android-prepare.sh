#!/usr/bin/env bash
# Run by the pom (maven-antrun-plugin, phase generate-sources). It
#  1. unpacks every AAR that Maven resolved (Maven puts no AAR on a class path):
#     compile-scope AARs go to target/aar/<group>-<file>/, their classes.jar (+ libs/*.jar)
#     into target/classes; test-only AARs (androidx.test:monitor, ...) go to
#     target/aar-test/<group>-<file>/, their classes into target/test-classes;
#  2. runs Debian's aapt: R.java for the app package and for every AAR package
#     that has resources (into target/generated-sources/r), and the binary
#     resources apk target/resources.ap_ that Robolectric loads (named in
#     com/android/tools/test_config.properties).
# Usage: android-prepare.sh BASEDIR BUILDDIR MAIN_AARS TEST_AARS
#        (MAIN_AARS, TEST_AARS: ':'-separated .aar paths from dependency:build-classpath)
set -euo pipefail
base=$1 out=$2 main_aars=$3 test_aars=$4
framework=${ANDROID_FRAMEWORK_APK:-/usr/share/android-framework-res/framework-res.apk}

command -v aapt >/dev/null || { echo "aapt not found: run tools/apt-install.sh" >&2; exit 1; }
[[ -f $framework ]] || { echo "$framework missing: run tools/apt-install.sh" >&2; exit 1; }

extract() { # ZIP DESTDIR: unpack ZIP into DESTDIR (unzip if installed, else the JDK's jar)
  mkdir -p "$2"
  if command -v unzip >/dev/null; then
    unzip -qo "$1" -d "$2"
  else
    (cd "$2" && jar xf "$1")
  fi
}

aar_name() { # .../android/arch/core/runtime/1.1.1/runtime-1.1.1.aar -> core-runtime-1.1.1
  local group_dir=${1%/*/*/*}   # (two AARs may share a file name, e.g. runtime-1.1.1.aar)
  echo "${group_dir##*/}-$(basename "$1" .aar)"
}

unpack() { # AAR UNPACKDIR CLASSESDIR: unpack the AAR, its classes into CLASSESDIR
  rm -rf "$2" && extract "$1" "$2"
  local jar
  for jar in "$2"/classes.jar "$2"/libs/*.jar; do
    if [[ -f $jar ]]; then extract "$jar" "$3"; fi
  done
}

res_args=() packages=()
IFS=: read -ra aars <<<"$main_aars"
for aar in "${aars[@]}"; do
  [[ $aar == *.aar ]] || continue
  dir=$out/aar/$(aar_name "$aar")
  unpack "$aar" "$dir" "$out/classes"
  if [[ -d $dir/res ]]; then res_args+=(-S "$dir/res"); fi
  if [[ -s $dir/R.txt ]]; then   # the AAR's classes read <its package>.R
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)
    if [[ -n $pkg ]]; then packages+=("$pkg"); fi
  fi
done

IFS=: read -ra aars <<<"$test_aars"
for aar in "${aars[@]}"; do
  [[ $aar == *.aar ]] || continue
  unpack "$aar" "$out/aar-test/$(aar_name "$aar")" "$out/test-classes"
done

extra=() assets=()
if ((${#packages[@]})); then extra=(--extra-packages "$(IFS=:; echo "${packages[*]}")"); fi
if [[ -d $base/src/main/assets ]]; then assets=(-A "$base/src/main/assets"); fi

# The app's res/ comes first and wins; the AARs' res/ are overlays (--auto-add-overlay
# adds what only they define, e.g. the styleables RecyclerView and PtrFrameLayout read).
mkdir -p "$out/generated-sources/r"
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res_args[@]}" "${assets[@]}" "${extra[@]}" \
  -I "$framework" \
  -J "$out/generated-sources/r" \
  -F "$out/resources.ap_"
