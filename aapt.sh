#!/usr/bin/env bash
# Links the app's resources with the AndroidX AARs' res/ through Debian's aapt: writes the R classes
# (app and every library package) and the resource apk and manifest that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")"
out=target/res-build
rm -rf "$out" target/generated-sources/r
mkdir -p "$out/libs" target/generated-sources/r
args=() packages=()
for file in target/aars/*.aar; do
    aar=${file%.aar} name=$(basename "$aar")
    if [ ! -d "$aar" ]; then
        unzip -qo "$file" -d "$aar"
        # Maven puts no AAR on a class path: the classes join the app's output folder instead.
        unzip -qo "$aar/classes.jar" -d target/classes
    fi
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)")
    # material's res/ does not link with this aapt; its classes alone are used.
    [ "$name" = material ] || [ ! -d "$aar/res" ] && continue
    cp -r "$aar/res" "$out/libs/$name"
    # Three rewrites this aapt needs in the libraries' values files.
    find "$out/libs/$name" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e '/<attr name="android:lStar"\s*\/>/d' \
        -e 's#(<attr[^>]*name="android:[^"]*"[^>]*) format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
    args+=(-S "$out/libs/$name")
done
extra=$(printf '%s\n' "${packages[@]}" | grep -v '^com.example.myapplication$' | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --extra-packages "$extra" \
    -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J target/generated-sources/r -F "$out/resources.ap_"
cp src/main/AndroidManifest.xml "$out/AndroidManifest.xml"
