/*
 * Holds a geolocation lookup answer that Jackson fills from JSON by matching each @JsonProperty
 * key to a package-private field. Every value is a nullable object, so missing keys stay null.
 * Latitude and longitude are kept as the strings received rather than as numbers. Chained setters
 * return this for building instances by hand, and equals and hashCode cover all fifteen fields in
 * the same order. toCityCountry builds a short display label from the city and country names.
 */
package com.alvavia.unifihome.network.json;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonProperty;

public class GeoIpAnswer {
    
    /**
     * Kept as strings, so no numeric parsing or rounding happens during deserialization; callers
     * must convert them before doing any arithmetic.
     */
    @JsonProperty("latitude")
    String mLatitude;
    @JsonProperty("longitude")
    String mLongitude;

    @JsonProperty("locale_code")
    String mLocaleCode;
    
    /**
     * Codes and names are stored separately, so either one can be present while the other stays
     * null.
     */
    @JsonProperty("continent_code")
    String mContinentCode;
    @JsonProperty("continent_name")
    String mContinentName;
    
    @JsonProperty("country_iso_code")
    String mCountryISOCode;
    @JsonProperty("country_name")
    String mCountryName;

    /**
     * Two subdivision levels, each with an ISO code and a name; any of the four may be absent and
     * stay null.
     */
    @JsonProperty("subdivision_1_iso_code")
    String mSub1ISOCode;
    @JsonProperty("subdivision_1_name")
    String mSub1Name;
    @JsonProperty("subdivision_2_iso_code")
    String mSub2ISOCode;
    @JsonProperty("subdivision_2_name")
    String mSub2Name;
    @JsonProperty("city_name")
    String mCityName;

    /**
     * Integer rather than int, so an absent or JSON null metro code stays null instead of becoming
     * 0.
     */
    @JsonProperty("metro_code")
    Integer mMetroCode;
    
    /**
     * Kept as text; nothing here turns it into a zone object.
     */
    @JsonProperty("time_zone")
    String mTimeZone;
    
    /**
     * Kept as text; no address parsing happens here.
     */
    @JsonProperty("ip")
    String mIp;

    /**
     * Lets a subclass refuse equality with this class; equals calls it on the other object so the
     * comparison stays symmetric.
     */
    protected boolean canEqual(Object other) { return other instanceof GeoIpAnswer; }
    /**
     * Setters store the value as given, null included, and return this so calls can be chained, as
     * in new GeoIpAnswer().cityName(a).countryName(b).
     */
    public GeoIpAnswer cityName(String cityName) { mCityName = cityName; return this; }
    public GeoIpAnswer continentCode(String continentCode) { mContinentCode = continentCode; return this; }
    public GeoIpAnswer continentName(String continentName) { mContinentName = continentName; return this; }
    public GeoIpAnswer countryISOCode(String countryISOCode) { mCountryISOCode = countryISOCode; return this; }
    public GeoIpAnswer countryName(String countryName) { mCountryName = countryName; return this; }
    /**
     * Compares all fifteen fields through their getters, with two nulls counting as equal; one
     * differing field, such as metro code 501 against null, makes the answers unequal.
     */
    @Override public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof GeoIpAnswer)) return false;
        final GeoIpAnswer other = (GeoIpAnswer) o;
        if (!other.canEqual(this)) return false;
        final Object this$latitude = this.latitude(); final Object other$latitude = other.latitude(); if (this$latitude == null ? other$latitude != null : !this$latitude.equals(other$latitude)) return false;
        final Object this$longitude = this.longitude(); final Object other$longitude = other.longitude(); if (this$longitude == null ? other$longitude != null : !this$longitude.equals(other$longitude)) return false;
        final Object this$localeCode = this.localeCode(); final Object other$localeCode = other.localeCode(); if (this$localeCode == null ? other$localeCode != null : !this$localeCode.equals(other$localeCode)) return false;
        final Object this$continentCode = this.continentCode(); final Object other$continentCode = other.continentCode(); if (this$continentCode == null ? other$continentCode != null : !this$continentCode.equals(other$continentCode)) return false;
        final Object this$continentName = this.continentName(); final Object other$continentName = other.continentName(); if (this$continentName == null ? other$continentName != null : !this$continentName.equals(other$continentName)) return false;
        final Object this$countryISOCode = this.countryISOCode(); final Object other$countryISOCode = other.countryISOCode(); if (this$countryISOCode == null ? other$countryISOCode != null : !this$countryISOCode.equals(other$countryISOCode)) return false;
        final Object this$countryName = this.countryName(); final Object other$countryName = other.countryName(); if (this$countryName == null ? other$countryName != null : !this$countryName.equals(other$countryName)) return false;
        final Object this$sub1ISOCode = this.sub1ISOCode(); final Object other$sub1ISOCode = other.sub1ISOCode(); if (this$sub1ISOCode == null ? other$sub1ISOCode != null : !this$sub1ISOCode.equals(other$sub1ISOCode)) return false;
        final Object this$sub1Name = this.sub1Name(); final Object other$sub1Name = other.sub1Name(); if (this$sub1Name == null ? other$sub1Name != null : !this$sub1Name.equals(other$sub1Name)) return false;
        final Object this$sub2ISOCode = this.sub2ISOCode(); final Object other$sub2ISOCode = other.sub2ISOCode(); if (this$sub2ISOCode == null ? other$sub2ISOCode != null : !this$sub2ISOCode.equals(other$sub2ISOCode)) return false;
        final Object this$sub2Name = this.sub2Name(); final Object other$sub2Name = other.sub2Name(); if (this$sub2Name == null ? other$sub2Name != null : !this$sub2Name.equals(other$sub2Name)) return false;
        final Object this$cityName = this.cityName(); final Object other$cityName = other.cityName(); if (this$cityName == null ? other$cityName != null : !this$cityName.equals(other$cityName)) return false;
        final Object this$metroCode = this.metroCode(); final Object other$metroCode = other.metroCode(); if (this$metroCode == null ? other$metroCode != null : !this$metroCode.equals(other$metroCode)) return false;
        final Object this$timeZone = this.timeZone(); final Object other$timeZone = other.timeZone(); if (this$timeZone == null ? other$timeZone != null : !this$timeZone.equals(other$timeZone)) return false;
        final Object this$ip = this.ip(); final Object other$ip = other.ip(); if (this$ip == null ? other$ip != null : !this$ip.equals(other$ip)) return false;
        return true;
    }
    /**
     * Combines the same fifteen fields in the same order as equals, multiplying by 59 at each step
     * and adding 43 for a null, so equal answers always hash alike.
     */
    @Override public int hashCode() {
        final int PRIME = 59; int result = 1;
        final Object $latitude = this.latitude(); result = (result*PRIME) + ($latitude == null ? 43 : $latitude.hashCode());
        final Object $longitude = this.longitude(); result = (result*PRIME) + ($longitude == null ? 43 : $longitude.hashCode());
        final Object $localeCode = this.localeCode(); result = (result*PRIME) + ($localeCode == null ? 43 : $localeCode.hashCode());
        final Object $continentCode = this.continentCode(); result = (result*PRIME) + ($continentCode == null ? 43 : $continentCode.hashCode());
        final Object $continentName = this.continentName(); result = (result*PRIME) + ($continentName == null ? 43 : $continentName.hashCode());
        final Object $countryISOCode = this.countryISOCode(); result = (result*PRIME) + ($countryISOCode == null ? 43 : $countryISOCode.hashCode());
        final Object $countryName = this.countryName(); result = (result*PRIME) + ($countryName == null ? 43 : $countryName.hashCode());
        final Object $sub1ISOCode = this.sub1ISOCode(); result = (result*PRIME) + ($sub1ISOCode == null ? 43 : $sub1ISOCode.hashCode());
        final Object $sub1Name = this.sub1Name(); result = (result*PRIME) + ($sub1Name == null ? 43 : $sub1Name.hashCode());
        final Object $sub2ISOCode = this.sub2ISOCode(); result = (result*PRIME) + ($sub2ISOCode == null ? 43 : $sub2ISOCode.hashCode());
        final Object $sub2Name = this.sub2Name(); result = (result*PRIME) + ($sub2Name == null ? 43 : $sub2Name.hashCode());
        final Object $cityName = this.cityName(); result = (result*PRIME) + ($cityName == null ? 43 : $cityName.hashCode());
        final Object $metroCode = this.metroCode(); result = (result*PRIME) + ($metroCode == null ? 43 : $metroCode.hashCode());
        final Object $timeZone = this.timeZone(); result = (result*PRIME) + ($timeZone == null ? 43 : $timeZone.hashCode());
        final Object $ip = this.ip(); result = (result*PRIME) + ($ip == null ? 43 : $ip.hashCode());
        return result;
    }
    public GeoIpAnswer ip(String ip) { mIp = ip; return this; }
    public GeoIpAnswer latitude(String latitude) { mLatitude = latitude; return this; }
    public GeoIpAnswer localeCode(String localeCode) { mLocaleCode = localeCode; return this; }
    public GeoIpAnswer longitude(String longitude) { mLongitude = longitude; return this; }
    public GeoIpAnswer metroCode(Integer metroCode) { mMetroCode = metroCode; return this; }
    public GeoIpAnswer sub1ISOCode(String sub1ISOCode) { mSub1ISOCode = sub1ISOCode; return this; }
    public GeoIpAnswer sub1Name(String sub1Name) { mSub1Name = sub1Name; return this; }
    public GeoIpAnswer sub2ISOCode(String sub2ISOCode) { mSub2ISOCode = sub2ISOCode; return this; }
    public GeoIpAnswer sub2Name(String sub2Name) { mSub2Name = sub2Name; return this; }
    public GeoIpAnswer timeZone(String timeZone) { mTimeZone = timeZone; return this; }

    /**
     * Lists every field under its field name with the getter's value; null fields print as the
     * word null.
     */
    public String toString() {
        return "GeoIpAnswer(mLatitude=" + latitude() + ", mLongitude=" + longitude() + ", mLocaleCode=" +
                localeCode() + ", mContinentCode=" + continentCode() + ", mContinentName=" + continentName() +
                ", mCountryISOCode=" + countryISOCode() + ", mCountryName=" + countryName() +
                ", mSub1ISOCode=" + sub1ISOCode() + ", mSub1Name=" + sub1Name() +
                ", mSub2ISOCode=" + sub2ISOCode() + ", mSub2Name=" + sub2Name() +
                ", mCityName=" + cityName() + ", mMetroCode=" + metroCode() +
                ", mTimeZone=" + timeZone() + ", mIp=" + ip() + ")";
    }

    /**
     * Plain getters; equals, hashCode, toString and toCityCountry all read through them rather
     * than the fields.
     */
    public String latitude() { return mLatitude; }
    public String longitude() { return mLongitude; }
    public String localeCode() { return mLocaleCode; }
    public String continentCode() { return mContinentCode; }
    public String continentName() { return mContinentName; }
    public String countryISOCode() { return mCountryISOCode; }
    public String countryName() { return mCountryName; }
    public String sub1ISOCode() { return mSub1ISOCode; }
    public String sub1Name() { return mSub1Name; }
    public String sub2ISOCode() { return mSub2ISOCode; }
    public String sub2Name() { return mSub2Name; }
    public String cityName() { return mCityName; }
    public Integer metroCode() { return mMetroCode; }
    public String timeZone() { return mTimeZone; }
    public String ip() { return mIp; }

    /**
     * Joins the city and country names with a comma and a space, leaving out whichever is null or
     * empty. City Paris and country France give Paris, France; the country alone gives France;
     * neither gives an empty string, never null.
     */
    public String toCityCountry() {
        StringBuilder sb = new StringBuilder();
        
        // TextUtils.isEmpty treats null and zero-length strings alike, so a missing city and an
        // empty one both leave the builder empty.
        if (!TextUtils.isEmpty(cityName())) {
            sb.append(cityName());
        }

        // The separator is added only after a city was appended, so a country on its own gets no
        // leading comma.
        if (!TextUtils.isEmpty(countryName())) {
            if (sb.length() > 0)
                sb.append(", ");
            sb.append(countryName());
        }
        
        return sb.toString();
    }
    
}
