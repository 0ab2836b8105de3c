#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar-main and target/aar-test, puts their classes on
# the class path, and links the app's resources with theirs through Debian's aapt: R classes for
# the app and each library into target/generated-sources/r, and the resource package that
# Robolectric reads into target/resources.ap_.
set -euo pipefail
cd "$(dirname "$0")/target"

for scope in main test; do
    dest=classes
    [ $scope = test ] && dest=test-classes
    for aar in aar-$scope/*.aar; do
        dir=${aar%.aar}
        rm -rf "$dir"
        unzip -q -o "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -q -o "$jar" -d "$dest"
        done
    done
done

res=()
packages=()
for dir in aar-main/*/; do
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    # The project keeps its own androidx/cardview/R.java.
    [ "$package" != androidx.cardview ] && packages+=("$package")
done

mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S ../src/main/res "${res[@]}" -J generated-sources/r \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -F resources.ap_
