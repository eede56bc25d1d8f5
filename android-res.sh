#!/bin/bash
# Run by Maven (exec-maven-plugin, generate-sources). Needs: unzip, perl, aapt, iperf3 (Debian).
#  1. unpacks every AAR that maven-dependency-plugin copied to target/aar-files/{main,test}
#     and puts its classes.jar (+ libs/*.jar) on the class path: target/classes (main)
#     or target/test-classes (test-only AARs such as androidx.test:monitor);
#  2. rewrites aapt2-only constructs in the libraries' res/ so that aapt v1 takes them;
#  3. aapt package: src/main/res + all library res -> target/resources.ap_, R.java of the
#     app package, and (from each AAR's R.txt) a small R.java per library package, holding
#     that library's names with the app's final ids (target/generated-sources/r);
#  4. writes com/android/tools/test_config.properties for Robolectric;
#  5. copies src/main/java, less the files that leave-out.txt names, to <build dir>/src.
# The support library 28 AARs (under material-dialogs, materialedittext, betterspinner) give
# classes and an R from their R.txt, but their res/ cannot pass aapt beside the AndroidX res.
# usage: android-res.sh <basedir> <build dir> <android jar for aapt -I> <R package of the app>
set -euo pipefail
base=$1; t=$2; android_jar=$3; app_pkg=$4
manifest=$base/src/main/AndroidManifest.xml
gen=$t/generated-sources/r
rm -rf "$t/aar" "$gen" "$t/merged-assets"
mkdir -p "$t/aar" "$gen" "$t/classes" "$t/test-classes" "$t/merged-assets"

# aapt2 writes, and the AGP packages in AARs, some things aapt v1 rejects: rewrite them
fix_res() {
  local res=$1 vals files
  vals=$(find "$res" -path '*/values*' -name '*.xml')
  if [ -n "$vals" ]; then
    # <id name="x"/>  ->  <item type="id" name="x"/>
    # <attr format=".." name="android:x"/> in a styleable re-declares a framework attr: drop format
    # <dimen name="x">30%</dimen>  ->  <item type="dimen" ...> (fractions)
    perl -i -pe 's#<id name=#<item type="id" name=#g;
      s#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="$1"#g;
      s#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="$1"#g;
      s#<dimen name="([^"]+)">([0-9.]+%p?)</dimen>#<item name="$1" type="dimen">$2</item>#g' $vals
    # the same <attr name="x"/> twice in one declare-styleable
    perl -0777 -i -pe 's{(<declare-styleable\b.*?</declare-styleable>)}{ my $b=$1; my %s;
      $b =~ s#(\s*<attr name="([^"]+)"\s*/>)#$s{$2}++ ? "" : $1#ge; $b }gse' $vals
    # <macro name="m">v</macro> (aapt2 only): inline @macro/m everywhere, drop the definitions
    if grep -q '<macro ' $vals; then
      perl -ne 'print "$1\t$2\n" while m#<macro name="([^"]+)">([^<]*)</macro>#g' $vals > "$res/../macros.tsv"
      perl -i -ne 'print unless m#^\s*<macro name=#' $vals
      files=$(grep -rl '@macro/' "$res" || true)
      [ -z "$files" ] || MACROS="$res/../macros.tsv" perl -i -pe 'BEGIN { open F, "<", $ENV{MACROS};
        while (<F>) { chomp; my ($k, $v) = split /\t/, $_, 2; $m{$k} = $v } }
        for my $i (1..5) { s#\@macro/([A-Za-z0-9_.]+)#$m{$1}#g }' $files
    fi
  fi
  # @id/x used before the @+id/x that declares it (aapt2 allows forward references)
  files=$(grep -rl '"@id/' "$res" --include='*.xml' --exclude-dir='values*' || true)
  [ -z "$files" ] || perl -i -pe 's#"\@id/#"\@+id/#g' $files
}

res_args=(-S "$base/src/main/res")
libs=()     # "package<TAB>R.txt" of each main AAR
for scope in main test; do
  dest=$t/classes; [ $scope = main ] || dest=$t/test-classes
  for aar in "$t/aar-files/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    d=$t/aar/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    for jar in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -e "$jar" ]; then unzip -qo "$jar" -d "$dest"; fi
    done
    [ $scope = main ] || continue
    if [ -d "$d/assets" ]; then cp -r "$d/assets/." "$t/merged-assets/"; fi
    libs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)	$d/R.txt")
    case $(basename "$d") in com.android.support.*) continue ;; esac
    if [ -d "$d/res" ]; then fix_res "$d/res"; res_args+=(-S "$d/res"); fi
  done
done
if [ -d "$base/src/main/assets" ]; then cp -r "$base/src/main/assets/." "$t/merged-assets/"; fi
# iperf3 for the router speed test: Debian's binary (this machine's CPU) as the assets the app copies at
# start, and as the native library it runs (libiperf3.so in its native library dir, target/native)
for a in iperf3-pie iperf37_armv7 iperf37_x86; do cp "$(command -v iperf3)" "$t/merged-assets/$a"; done
mkdir -p "$t/native"; cp "$(command -v iperf3)" "$t/native/libiperf3.so"

# app res first: on a clash the first -S wins; --auto-add-overlay takes the rest
aapt package -f -m --auto-add-overlay \
  -M "$manifest" "${res_args[@]}" -A "$t/merged-assets" \
  -I "$android_jar" \
  --custom-package "$app_pkg" \
  -J "$gen" --output-text-symbols "$t" -F "$t/resources.ap_"

# one small R class per library: names from the AAR's R.txt, final ids from the app's R.txt
for lib in "${libs[@]}"; do
  pkg=${lib%%	*}; rtxt=${lib#*	}
  [ -s "$rtxt" ] && [ "$pkg" != "$app_pkg" ] || continue
  out=$gen/${pkg//.//}/R.java; mkdir -p "$(dirname "$out")"
  perl -e 'my ($app, $lib, $pkg) = @ARGV; my (%v, %f);
    open A, $app or die; while (<A>) { $v{"$2 $3"} = "$1 $3 = $4" if /^(\S+) (\S+) (\S+) (.*)$/ }
    open L, $lib or die; while (<L>) { next unless /^\S+ (\S+) (\S+) /;
      # a name the merged table lacks (the support library 28 AARs, whose res stay out): 0, or no attrs
      my ($ty, $nm) = ($1, $2); push @{$f{$ty}}, $v{"$ty $nm"} // (/^int\[\]/ ? "int[] $nm = { }" : "int $nm = 0") }
    print "package $pkg;\n\npublic final class R {\n";
    for my $t (sort keys %f) { print "  public static final class $t {\n";
      print map { "    public static final $_;\n" } @{$f{$t}}; print "  }\n" }
    print "}\n"' "$t/R.txt" "$rtxt" "$pkg" > "$out"
done

mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$t/resources.ap_
android_merged_manifest=$manifest
android_merged_assets=$t/merged-assets
android_custom_package=$app_pkg
EOF
rm -rf "$t/src"; cp -r "$base/src/main/java" "$t/src"
{ grep -v '^\s*\(#\|$\)' "${LEAVE_OUT:-$base/leave-out.txt}" || true; } | sed 's/[[:space:]].*//' | (cd "$t/src" && xargs -r rm -f)
echo "android-res.sh: ${#libs[@]} AARs, $(find "$gen" -name R.java | wc -l) R.java, $t/resources.ap_"
