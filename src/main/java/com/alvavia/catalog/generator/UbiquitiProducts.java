/*
 * Builds the app's fixed device catalog as an in-memory list. A single static method creates an
 * empty ArrayList, appends one new UbntProduct per hard-coded entry in source order, and returns
 * it, so the result's order is exactly the order of the add calls. Every entry is assembled
 * positionally from the same pieces: a unique id string, an array of name strings, two category
 * strings, a string tag array, an optional BleService array, a UbntProductImage wrapping a
 * drawable resource, a three-slot ProductLinks, and a three-slot UbntStoreProductInfo. There is no
 * shared or cached state: each call allocates every object again.
 */
package com.alvavia.catalog.generator;

import com.alvavia.catalog.product.BleService;
import com.alvavia.catalog.product.BleServiceMode;
import com.alvavia.catalog.product.ProductLinks;
import com.alvavia.catalog.product.UbntProduct;
import com.alvavia.catalog.product.UbntProductImage;
import com.alvavia.catalog.product.UbntStoreProductInfo;
import com.alvavia.unifihome.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Declares no fields and only one static method, so no instance state exists. Being final blocks
 * subclassing, but with no declared constructor Java still supplies a public no-argument one, so
 * callers can create an instance even though it carries nothing and the method can be called
 * without one.
 */
public final class UbiquitiProducts {

    /**
     * Produces a brand-new list on every call; nothing is cached, so callers can sort, filter or
     * remove entries without affecting any later call. The first constructor argument is different
     * in every entry of the list, while name strings often repeat between entries, so only that
     * first argument can act as a unique key. Every argument is a literal or a drawable id, so the
     * method takes no input that could be empty, null or out of range, and the only calls it makes
     * outside itself are the constructors, BleServiceMode.parse and ArrayList.add.
     */
    public static List<UbntProduct> getSupportedProducts() {
        // Starts empty with ArrayList's default capacity and grows as each entry is appended. The
        // method never removes, sorts or deduplicates anything, so an entry's position in the
        // source is its index in the returned list.
        List<UbntProduct> res = new ArrayList<>();

        // UniFi AP
        res.add(new UbntProduct(
                "BZ2",
                new String[]{"UniFi AP"},
                "unifi", "ap",
                new String[0],
                null,
                new UbntProductImage(null, null, R.drawable.bz2_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/UniFi/UniFi_AP_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_AP_DS.pdf",
                        "https://vendor.example/unifi/unifi-ap/"),
                new UbntStoreProductInfo(null, 69f, null)
        ));

        // Repeats the links and store data of the entry just above: a null store URL and the
        // numeric value 69f. Only the id and the drawable differ, so when the shared guide,
        // datasheet or page string changes, it has to be edited in each copy. Identical string
        // literals are interned by the JVM, so this repetition adds no string memory, although
        // each ProductLinks and store object is still a separate instance.
        res.add(new UbntProduct(
                "U2S48",
                new String[]{"UniFi AP"},
                "unifi", "ap",
                new String[0],
                null,
                new UbntProductImage(null, null, R.drawable.u2s48_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/UniFi/UniFi_AP_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_AP_DS.pdf",
                        "https://vendor.example/unifi/unifi-ap/"),
                new UbntStoreProductInfo(null, 69f, null)
        ));

        // Carries two name strings, and the first repeats the single name of the two entries
        // above. The name array therefore does not identify an entry on its own. Links and store
        // info match the first two entries exactly.
        res.add(new UbntProduct(
                "U2Sv2",
                new String[]{"UniFi AP", "UniFi AP v2"},
                "unifi", "ap",
                new String[0],
                null,
                new UbntProductImage(null, null, R.drawable.u2sv2_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/UniFi/UniFi_AP_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_AP_DS.pdf",
                        "https://vendor.example/unifi/unifi-ap/"),
                new UbntStoreProductInfo(null, 69f, null)
        ));

        // First entry with a non-null store URL; its numeric store value is 89f rather than 69f.
        // The three ProductLinks strings are the same trio as the three entries above, so the
        // store fields are the only part of the data that sets this group apart from them.
        res.add(new UbntProduct(
                "BZ2LR",
                new String[]{"UniFi AP LR"},
                "unifi", "ap",
                new String[0],
                null,
                new UbntProductImage(null, null, R.drawable.bz2lr_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/UniFi/UniFi_AP_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_AP_DS.pdf",
                        "https://vendor.example/unifi/unifi-ap/"),
                new UbntStoreProductInfo("https://store.vendor.example/collections/wireless/products/unifi-ap-1", 89f, null)
        ));

        // Differs from the entry above only in its id and drawable; names, links, store URL and
        // the 89f value are identical. Changes to this group's store link must be made in three
        // places.
        res.add(new UbntProduct(
                "U2L48",
                new String[]{"UniFi AP LR"},
                "unifi", "ap",
                new String[0],
                null,
                new UbntProductImage(null, null, R.drawable.u2l48_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/UniFi/UniFi_AP_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_AP_DS.pdf",
                        "https://vendor.example/unifi/unifi-ap/"),
                new UbntStoreProductInfo("https://store.vendor.example/collections/wireless/products/unifi-ap-1", 89f, null)
        ));

        // Two name strings, with the first shared by the two entries above. The remaining data
        // repeats that group, including the 89f value.
        res.add(new UbntProduct(
                "U2Lv2",
                new String[]{"UniFi AP LR", "UniFi AP LR v2"},
                "unifi", "ap",
                new String[0],
                null,
                new UbntProductImage(null, null, R.drawable.u2lv2_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/UniFi/UniFi_AP_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_AP_DS.pdf",
                        "https://vendor.example/unifi/unifi-ap/"),
                new UbntStoreProductInfo("https://store.vendor.example/collections/wireless/products/unifi-ap-1", 89f, null)
        ));

        // Keeps the datasheet and page strings of the earlier entries but uses its own guide
        // string. The store URL is null while the numeric value 229f is set, so the store slots
        // are filled independently of each other.
        res.add(new UbntProduct(
                "U7P",
                new String[]{"UniFi AP Pro"},
                "unifi", "ap",
                new String[0],
                null,
                new UbntProductImage(null, null, R.drawable.u7p_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/UniFi/UniFi_AP_Pro_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_AP_DS.pdf",
                        "https://vendor.example/unifi/unifi-ap/"),
                new UbntStoreProductInfo(null, 229f, null)
        ));

        // Passes null to all three store slots, so any code that reads a store URL or numeric
        // value from this entry receives null. The page slot switches to the outdoor page that the
        // next two entries share.
        res.add(new UbntProduct(
                "U2HSR",
                new String[]{"UniFi AP Outdoor+"},
                "unifi", "ap",
                new String[0],
                null,
                new UbntProductImage(null, null, R.drawable.u2hsr_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/UniFi/UniFi_Outdoor+_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_AP_DS.pdf",
                        "https://vendor.example/unifi/unifi-ap-outdoor/"),
                new UbntStoreProductInfo(null, null, null)
        ));

        // The middle ProductLinks slot is null while the first and third are set, so the three
        // link slots are independent and callers must check each one for null rather than treating
        // them as all-or-nothing. Store info is empty.
        res.add(new UbntProduct(
                "U2O",
                new String[]{"UniFi AP Outdoor"},
                "unifi", "ap",
                new String[0],
                null,
                new UbntProductImage(null, null, R.drawable.u2o_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/UniFi/UniFi_AP_Outdoor_QSG.pdf",
                        null,
                        "https://vendor.example/unifi/unifi-ap-outdoor/"),
                new UbntStoreProductInfo(null, null, null)
        ));

        // Two name strings that differ only in their suffix. It shares the outdoor page with the
        // two entries above and again passes null to every store slot.
        res.add(new UbntProduct(
                "U5O",
                new String[]{"UniFi AP Outdoor5", "UniFi AP Outdoor 5G"},
                "unifi", "ap",
                new String[0],
                null,
                new UbntProductImage(null, null, R.drawable.u5o_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/UniFi/UniFi_UAP-Outdoor-5_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_AP_DS.pdf",
                        "https://vendor.example/unifi/unifi-ap-outdoor/"),
                new UbntStoreProductInfo(null, null, null)
        ));

        // The third ProductLinks slot is null while the store URL is set, with the numeric value
        // 59f. This shows that an entry can have a store URL without a page link.
        res.add(new UbntProduct(
                "U2IW",
                new String[]{"UniFi InWall AP", "UniFi AP In Wall"},
                "unifi", "ap",
                new String[0],
                null,
                new UbntProductImage(null, null, R.drawable.u2iw_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/UniFi/UniFi_UAP-IW_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_AP_DS.pdf",
                        null),
                new UbntStoreProductInfo("https://store.vendor.example/collections/wireless/products/unifi-ap-in-wall", 59f, null)
        ));

        // Only the first ProductLinks slot is filled, and all three store slots are null. The two
        // category strings are unchanged from the group above, so grouping by category still
        // places this entry with the others.
        res.add(new UbntProduct(
                "U7E",
                new String[]{"UniFi AP AC"},
                "unifi", "ap",
                new String[0],
                null,
                new UbntProductImage(null, null, R.drawable.u7e_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/UniFi/UniFi_AP-AC_QSG.pdf",
                        null,
                        null),
                new UbntStoreProductInfo(null, null, null)
        ));

        // Same guide-only links and empty store info as the entry above. The name array adds a
        // second string after the shared first one.
        res.add(new UbntProduct(
                "U7Ev2",
                new String[]{"UniFi AP AC", "UniFi AP AC v2"},
                "unifi", "ap",
                new String[0],
                null,
                new UbntProductImage(null, null, R.drawable.u7ev2_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/UniFi/UniFi_AP-AC_QSG.pdf",
                        null,
                        null),
                new UbntStoreProductInfo(null, null, null)
        ));

        // Fully populated: three links, a store URL and the value 109f. Its datasheet string is
        // shared by the next several entries, so a change to that string needs an edit in each.
        res.add(new UbntProduct(
                "U7LR",
                new String[]{"UniFi AP AC LR"},
                "unifi", "ap",
                new String[0],
                null,
                new UbntProductImage(null, null, R.drawable.u7lr_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/UniFi/UniFi_AP-AC-LR_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_AC_APs_DS.pdf",
                        "https://vendor.example/unifi/unifi-ap-ac-lr/"),
                new UbntStoreProductInfo("https://store.vendor.example/collections/wireless/products/unifi-ac-lr", 109f, null)
        ));

        // Reuses the datasheet string from the entry above with its own guide and page, and the
        // numeric store value 89f.
        res.add(new UbntProduct(
                "U7LT",
                new String[]{"UniFi AP AC Lite"},
                "unifi", "ap",
                new String[0],
                null,
                new UbntProductImage(null, null, R.drawable.u7lt_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/UniFi/UniFi_AP-AC-Lite_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_AC_APs_DS.pdf",
                        "https://vendor.example/unifi/unifi-ap-ac-lite/"),
                new UbntStoreProductInfo("https://store.vendor.example/collections/wireless/products/unifi-ac-lite", 89f, null)
        ));

        // Same datasheet string as its neighbours; numeric store value 399f with a store URL.
        res.add(new UbntProduct(
                "U7EDU",
                new String[]{"UniFi AP AC EDU"},
                "unifi", "ap",
                new String[0],
                null,
                new UbntProductImage(null, null, R.drawable.u7edu_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/UniFi/UniFi_AP-AC-EDU_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_AC_APs_DS.pdf",
                        "https://vendor.example/unifi/unifi-ap-ac-edu/"),
                new UbntStoreProductInfo("https://store.vendor.example/collections/wireless/products/unifi-ac-edu", 399f, null)
        ));

        // Full links and store info with numeric value 145f. The category strings stay the same as
        // the rest of this group.
        res.add(new UbntProduct(
                "U7PG2",
                new String[]{"UniFi AP AC Pro"},
                "unifi", "ap",
                new String[0],
                null,
                new UbntProductImage(null, null, R.drawable.u7pg2_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/UniFi/UniFi_AP-AC-Pro_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_AC_APs_DS.pdf",
                        "https://vendor.example/unifi/unifi-ap-ac-pro/"),
                new UbntStoreProductInfo("https://store.vendor.example/collections/wireless/products/unifi-ac-pro", 145f, null)
        ));

        // Two name strings; the page slot points at a host different from the main page host used
        // above. Numeric store value 349f.
        res.add(new UbntProduct(
                "U7HD",
                new String[]{"UniFi HD AP", "UniFi AP AC HD"},
                "unifi", "ap",
                new String[0],
                null,
                new UbntProductImage(null, null, R.drawable.u7hd_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/UniFi/UniFi_UAP-AC-HD_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_UAP-AC-HD_DS.pdf",
                        "https://hd.legacy-vendor.example/"),
                new UbntStoreProductInfo("https://store.vendor.example/collections/wireless/products/unifi-hd", 349f, null)
        ));

        // Two name strings, full links and a store URL with numeric value 549f.
        res.add(new UbntProduct(
                "U7SHD",
                new String[]{"UniFi SHD AP", "UniFi AP-AC-SHD"},
                "unifi", "ap",
                new String[0],
                null,
                new UbntProductImage(null, null, R.drawable.u7shd_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/UniFi/UAP-AC-SHD_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_UAP-AC-SHD_DS.pdf",
                        "https://shd.legacy-vendor.example/"),
                new UbntStoreProductInfo("https://store.vendor.example/collections/wireless/products/unifi-ap-ac-shd", 549f, null)
        ));

        // Two name strings and full links; numeric store value 179f with a store URL.
        res.add(new UbntProduct(
                "U7NHD",
                new String[]{"UniFi nanoHD AP", "UniFi AP-NANO-HD"},
                "unifi", "ap",
                new String[0],
                null,
                new UbntProductImage(null, null, R.drawable.u7nhd_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/UniFi/UAP-nanoHD_QSG.pdf",
                        "http://dl.legacy-vendor.example/datasheets/unifi/UniFi_nanoHD_AP_DS.pdf",
                        "https://nanohd.legacy-vendor.example/"),
                new UbntStoreProductInfo("https://store.vendor.example/collections/wireless/products/unifi-nanohd-us", 179f, null)
        ));

        // Its guide string follows a shorter path layout than the older guide paths above, which
        // shows the links are taken verbatim and never built from a pattern. Numeric store value
        // 799f.
        res.add(new UbntProduct(
                "UCXG",
                new String[]{"UniFi XG AP", "UniFi AP-XG"},
                "unifi", "ap",
                new String[0],
                null,
                new UbntProductImage(null, null, R.drawable.ucxg_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/qsg/uap-xg.pdf",
                        "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_XG_AP_DS.pdf",
                        "https://vendor.example/unifi/unifi-ap-xg/"),
                new UbntStoreProductInfo("https://store.vendor.example/collections/wireless/products/unifi-xg-access-point", 799f, null)
        ));

        // Two name strings; numeric store value 1499f, one of the largest in the list.
        res.add(new UbntProduct(
                "UXSDM",
                new String[]{"UniFi WiFi BaseStation XG", "UniFi AP-BaseStationXG"},
                "unifi", "ap",
                new String[0],
                null,
                new UbntProductImage(null, null, R.drawable.uxsdm_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/qsg/uwb-xg.pdf",
                        "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_WiFi_BaseStation_XG_DS.pdf",
                        "https://vendor.example/unifi/unifi-wifi-basestation-xg/"),
                new UbntStoreProductInfo("https://store.vendor.example/collections/wireless/products/unifi-wifi-basestation-xg", 1499f, null)
        ));

        // Shares the datasheet and page strings with the entry above but has its own guide string.
        // All three store slots are null, unlike its neighbour.
        res.add(new UbntProduct(
                "UXBSDM",
                new String[]{"UniFi WiFi BaseStation XG Black", "UniFi AP-BlackBaseStationXG"},
                "unifi", "ap",
                new String[0],
                null,
                new UbntProductImage(null, null, R.drawable.uxbsdm_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/qsg/uwb-xg-bk.pdf",
                        "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_WiFi_BaseStation_XG_DS.pdf",
                        "https://vendor.example/unifi/unifi-wifi-basestation-xg/"),
                new UbntStoreProductInfo(null, null, null)
        ));

        // Two name strings, full links, and a store URL with numeric value 99f.
        res.add(new UbntProduct(
                "U7IW",
                new String[]{"UniFi AC InWall AP", "UniFi AP AC In Wall"},
                "unifi", "ap",
                new String[0],
                null,
                new UbntProductImage(null, null, R.drawable.u7iw_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/UniFi/UniFi_UAP-AC-IW_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_AC_APs_DS.pdf",
                        "https://inwall.legacy-vendor.example/"),
                new UbntStoreProductInfo("https://store.vendor.example/collections/wireless/products/inwall-ap", 99f, null)
        ));

        // The first ProductLinks slot is null while the datasheet and page slots are set; numeric
        // store value 199f with a URL.
        res.add(new UbntProduct(
                "U7IWP",
                new String[]{"UniFi AC InWall Pro AP", "UniFi AP-AC-In Wall Pro"},
                "unifi", "ap",
                new String[0],
                null,
                new UbntProductImage(null, null, R.drawable.u7iwp_nodpi),
                new ProductLinks(
                        null,
                        "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_AC_APs_DS.pdf",
                        "https://inwall.legacy-vendor.example/"),
                new UbntStoreProductInfo("https://store.vendor.example/collections/wireless/products/unifi-ac-in-wall-pro-wi-fi-access-point", 199f, null)
        ));

        // Only the guide slot is filled; page, datasheet and all store slots are null.
        res.add(new UbntProduct(
                "U7O",
                new String[]{"UniFi AP AC Outdoor"},
                "unifi", "ap",
                new String[0],
                null,
                new UbntProductImage(null, null, R.drawable.u7o_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/UniFi/UniFi-AP-AC-Outdoor_QSG.pdf",
                        null,
                        null),
                new UbntStoreProductInfo(null, null, null)
        ));

        // Its guide and datasheet strings sit on a different host from the rest of the group;
        // numeric store value 99f with a store URL.
        res.add(new UbntProduct(
                "U7MSH",
                new String[]{"UniFi AP AC Mesh"},
                "unifi", "ap",
                new String[0],
                null,
                new UbntProductImage(null, null, R.drawable.u7msh_nodpi),
                new ProductLinks(
                        "http://dl-origin.legacy-vendor.example/guides/UniFi/UniFi_AP-AC-M_QSG.pdf",
                        "http://dl-origin.legacy-vendor.example/datasheets/unifi/UniFi_AC_Mesh_DS.pdf",
                        "https://mesh.legacy-vendor.example/"),
                new UbntStoreProductInfo("https://store.vendor.example/collections/wireless/products/unifi-ac-mesh-ap", 99f, null)
        ));

        // Shares the datasheet and page strings with the entry above; numeric store value 199f.
        res.add(new UbntProduct(
                "U7MP",
                new String[]{"UniFi AP AC Mesh Pro"},
                "unifi", "ap",
                new String[0],
                null,
                new UbntProductImage(null, null, R.drawable.u7mp_nodpi),
                new ProductLinks(
                        "http://dl-origin.legacy-vendor.example/guides/UniFi/UniFi_AP-AC-M-PRO_QSG.pdf",
                        "http://dl-origin.legacy-vendor.example/datasheets/unifi/UniFi_AC_Mesh_DS.pdf",
                        "https://mesh.legacy-vendor.example/"),
                new UbntStoreProductInfo("https://store.vendor.example/collections/wireless/products/unifi-ac-mesh-pro-ap", 199f, null)
        ));

        // Full links and a store URL with numeric value 179f. This is the last entry whose
        // category pair ends in "ap".
        res.add(new UbntProduct(
                "UFLHD",
                new String[]{"UniFi AP AC Flex HD"},
                "unifi", "ap",
                new String[0],
                null,
                new UbntProductImage(null, null, R.drawable.uflhd_nodpi),
                new ProductLinks(
                        "http://dl.vendor.example/qsg/uap-flexhd.pdf",
                        "http://dl.vendor.example/datasheets/unifi/UniFi_FlexHD_AP_DS.pdf",
                        "https://flexhd.vendor.example/"),
                new UbntStoreProductInfo("https://store.vendor.example/collections/wireless/products/unifi-flexhd", 179f, null)
        ));

        // UniFi Cloud Key
        res.add(new UbntProduct(
                "UCK",
                new String[]{"UniFi Cloud Key"},
                "unifi", "cloudkey",
                new String[0],
                null,
                new UbntProductImage(null, null, R.drawable.uck_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/UniFi/UniFi_Cloud_Key_UC-CK_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_Cloud_Key_DS.pdf",
                        "https://vendor.example/unifi/unifi-cloud-key/"),
                new UbntStoreProductInfo("https://store.vendor.example/collections/wireless/products/unifi-cloud-key", 79f, null)
        ));

        // Identical to the entry above apart from the id, the drawable and an added second name
        // string; both have the same store URL and the value 79f.
        res.add(new UbntProduct(
                "UCK-v2",
                new String[]{"UniFi Cloud Key", "UniFi Cloud Key v2"},
                "unifi", "cloudkey",
                new String[0],
                null,
                new UbntProductImage(null, null, R.drawable.uck_v2_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/UniFi/UniFi_Cloud_Key_UC-CK_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_Cloud_Key_DS.pdf",
                        "https://vendor.example/unifi/unifi-cloud-key/"),
                new UbntStoreProductInfo("https://store.vendor.example/collections/wireless/products/unifi-cloud-key", 79f, null)
        ));

        // First entry with a non-null BleService array. Each service pairs a UUID string with a
        // mode from BleServiceMode.parse, applied to "factory" for the first element and to
        // "default" for the second, and this two-element order recurs in every BLE array below.
        // parse runs again on every call of this method because nothing is cached.
        res.add(new UbntProduct(
                "UCK-v3",
                new String[]{"UniFi Cloud Key", "UniFi Cloud Key v3"},
                "unifi", "cloudkey",
                new String[0],
                new BleService[]{
                        new BleService("bc3caa52-e57c-4eb3-a609-ed7310564517", BleServiceMode.parse("factory")),
                        new BleService("054e1ac8-1ad8-4c10-a0de-e55fc4f268e5", BleServiceMode.parse("default"))
                },
                new UbntProductImage(null, null, R.drawable.uck_v3_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/UniFi/UniFi_Cloud_Key_UC-CK_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_Cloud_Key_DS.pdf",
                        "https://vendor.example/unifi/unifi-cloud-key/"),
                new UbntStoreProductInfo("https://store.vendor.example/collections/wireless/products/unifi-cloud-key", 79f, null)
        ));

        // Two BleService entries in the same factory-then-default order, each with its own UUID
        // string. Its page slot points at a host different from the earlier entries in this group;
        // numeric store value 179f.
        res.add(new UbntProduct(
                "UCKG2",
                new String[]{"UniFi Cloud Key Gen2"},
                "unifi", "cloudkey",
                new String[0],
                new BleService[]{
                        new BleService("78c68045-eba1-40f3-bf5e-52bc7f9ed797", BleServiceMode.parse("factory")),
                        new BleService("45caadb4-6de8-4466-9680-313f1a692594", BleServiceMode.parse("default"))
                },
                new UbntProductImage(null, null, R.drawable.uckg2_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/UniFi/UCK-G2_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_Cloud_Key_G2_DS.pdf",
                        "https://protect.legacy-vendor.example/cloud-key-gen2"),
                new UbntStoreProductInfo("https://store.vendor.example/products/unifi-cloud-key-gen2", 179f, null)
        ));


        // Name array holds a descriptive name followed by a model-style code. BLE array again
        // lists factory then default; numeric store value 199f with a store URL.
        res.add(new UbntProduct(
                "UCKP",
                new String[]{"UniFi Cloud Key Gen2 Plus", "UCK-G2-PLUS"},
                "unifi", "cloudkey",
                new String[0],
                new BleService[]{
                        new BleService("59352787-2e1d-4dcd-874d-d351b6a8938d", BleServiceMode.parse("factory")),
                        new BleService("9287211b-af83-4542-97fb-f9a845475309", BleServiceMode.parse("default"))
                },
                new UbntProductImage(null, null, R.drawable.uckp_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/UniFi/UCK-G2-PLUS_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_Cloud_Key_G2_Plus_DS.pdf",
                        "https://protect.legacy-vendor.example/cloud-key-gen2"),
                new UbntStoreProductInfo("https://store.vendor.example/products/unifi-cloudkey-gen2-plus-1", 199f, null)
        ));
        // Keeps the same category pair as the entries above and carries a two-element BLE array,
        // but passes null to every ProductLinks and store slot. Callers that open links must
        // handle this entry returning only nulls.
        res.add(new UbntProduct(
                "UDM",
                new String[]{"UniFi Dream Machine"},
                "unifi", "cloudkey",
                new String[0],
                new BleService[]{
                        new BleService("59a52bba-e33b-4739-a82d-7e875c8ded0e", BleServiceMode.parse("factory")),
                        new BleService("d83b80e3-e81f-4f66-879b-779be5f6a693", BleServiceMode.parse("default"))
                },
                new UbntProductImage(null, null, R.drawable.udm_nodpi),
                new ProductLinks(null, null, null),
                new UbntStoreProductInfo(null, null, null)
        ));

        // Same shape as the entry above: a factory/default BLE pair with its own UUIDs, and all
        // link and store slots null.
        res.add(new UbntProduct(
                "UDM-SE",
                new String[]{"UniFi Dream Machine SE"},
                "unifi", "cloudkey",
                new String[0],
                new BleService[]{
                        new BleService("f5a8e9b9-3e75-44e2-9126-c5b33d2578aa", BleServiceMode.parse("factory")),
                        new BleService("04a8878e-c929-4519-82e2-566e5d44bd57", BleServiceMode.parse("default"))
                },
                new UbntProductImage(null, null, R.drawable.udm_se_nodpi),
                new ProductLinks(null, null, null),
                new UbntStoreProductInfo(null, null, null)
        ));
        // Again a factory/default BLE pair with distinct UUIDs and every link and store slot null.
        res.add(new UbntProduct(
                "UDM-Pro",
                new String[]{"UniFi Dream Machine Pro"},
                "unifi", "cloudkey",
                new String[0],
                new BleService[]{
                        new BleService("afcad778-a44c-48d2-9b50-dbbaeff1e77a", BleServiceMode.parse("factory")),
                        new BleService("26816cf6-334b-4580-bc3f-f1b72ef5d93e", BleServiceMode.parse("default"))
                },
                new UbntProductImage(null, null, R.drawable.udm_pro_nodpi),
                new ProductLinks(null, null, null),
                new UbntStoreProductInfo(null, null, null)
        ));

        // Uses the same category pair as the BLE entries above but passes null for the BLE array,
        // so BLE data cannot be inferred from the category strings. All link and store slots are
        // null.
        res.add(new UbntProduct(
                "UAP-BeaconHD",
                new String[]{"UniFi Dream Machine Beacon", "UDM-B"},
                "unifi", "cloudkey",
                new String[0],
                null,
                new UbntProductImage(null, null, R.drawable.uap_beaconhd_nodpi),
                new ProductLinks(null, null, null),
                new UbntStoreProductInfo(null, null, null)
        ));
        //UniFi Security Gateway
        res.add(new UbntProduct(
                "UGW3",
                new String[]{"UniFi Security Gateway", "UniFi Security Gateway 3P"},
                "unifi", "gateway",
                new String[0],
                null,
                new UbntProductImage(null, null, R.drawable.ugw3_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/UniFi/USG_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_Security_Gateway_DS.pdf",
                        "https://vendor.example/unifi-routing/usg/"),
                new UbntStoreProductInfo("https://store.vendor.example/collections/routing-switching/products/unifi-security-gateway", 119f, null)
        ));

        // Second category string is "gateway". Two name strings; full links and a store URL with
        // numeric value 299f.
        res.add(new UbntProduct(
                "UGW4",
                new String[]{"UniFi Security Gateway Pro", "UniFi Security Gateway 4P"},
                "unifi", "gateway",
                new String[0],
                null,
                new UbntProductImage(null, null, R.drawable.ugw4_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/UniFi/USG-PRO-4_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_Security_Gateway_DS.pdf",
                        "https://vendor.example/unifi-routing/unifi-security-gateway-pro-4/"),
                new UbntStoreProductInfo("https://store.vendor.example/collections/routing-switching/products/unifi-security-gateway-pro", 299f, null)
        ));

        // Links, store URL and the 299f value are identical to the entry above, and its first name
        // string repeats that entry's first name. Only the id, drawable and second name tell the
        // two apart.
        res.add(new UbntProduct(
                "UGW8",
                new String[]{"UniFi Security Gateway Pro", "UniFi Security Gateway 8P"},
                "unifi", "gateway",
                new String[0],
                null,
                new UbntProductImage(null, null, R.drawable.ugw8_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/UniFi/USG-PRO-4_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_Security_Gateway_DS.pdf",
                        "https://vendor.example/unifi-routing/unifi-security-gateway-pro-4/"),
                new UbntStoreProductInfo("https://store.vendor.example/collections/routing-switching/products/unifi-security-gateway-pro", 299f, null)
        ));

        //UniFi XG Gateway
        res.add(new UbntProduct(
                "UGWXG",
                new String[]{"UniFi XG Gateway", "UniFi Security Gateway XG-8"},
                "unifi", "gateway",
                new String[0],
                null,
                new UbntProductImage(null, null, R.drawable.ugwxg_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/UniFi/USG-XG-8_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_XG_Gateway_DS.pdf",
                        "https://xg.legacy-vendor.example/usg-xg-8"),
                new UbntStoreProductInfo(null, null, null)
        ));
        //UniFi Switch
        res.add(new UbntProduct(
                "USW-Mini",
                new String[]{"UniFi Switch Mini"},
                "unifi", "switch",
                new String[0],
                null,
                new UbntProductImage(null, null, R.drawable.usw_mini_nodpi),
                new ProductLinks(null, null, null),
                new UbntStoreProductInfo("https://store.vendor.example/collections/early-access/products/usw-mini-beta", 29f, null)
        ));

        // The guide and datasheet strings have no file extension, unlike most links above; they
        // are passed through unchanged. Numeric store value 299f with a store URL.
        res.add(new UbntProduct(
                "USW-16-PoE",
                new String[]{"UniFi Switch 16 PoE Gen2"},
                "unifi", "switch",
                new String[0],
                null,
                new UbntProductImage(null, null, R.drawable.usw_16_poe_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/qsg/USW-16-POE",
                        "https://dl.legacy-vendor.example/ds/usw_poe_ds",
                        "https://switch.vendor.example/gen2/"),
                new UbntStoreProductInfo("https://store.vendor.example/collections/routing-switching/products/usw-16-poe", 299f, null)
        ));

        // Same page string as the entry above; its own guide, store URL and numeric value 379f.
        res.add(new UbntProduct(
                "USW-24-PoE",
                new String[]{"UniFi Switch 24 PoE Gen2"},
                "unifi", "switch",
                new String[0],
                null,
                new UbntProductImage(null, null, R.drawable.usw_24_poe_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/qsg/USW-24-POE",
                        "https://dl.legacy-vendor.example/ds/usw_poe_ds",
                        "https://switch.vendor.example/gen2/"),
                new UbntStoreProductInfo("https://store.vendor.example/collections/routing-switching/products/usw-24-poe", 379f, null)
        ));

        // Only the page slot is filled in ProductLinks, yet the store URL and numeric value 589f
        // are both set.
        res.add(new UbntProduct(
                "USW-48-PoE",
                new String[]{"UniFi Switch 48 PoE Gen2"},
                "unifi", "switch",
                new String[0],
                null,
                new UbntProductImage(null, null, R.drawable.usw_48_poe_nodpi),
                new ProductLinks(null, null, "https://switch.vendor.example/gen2/"),
                new UbntStoreProductInfo("https://store.vendor.example/collections/early-access/products/usw-48-poe-beta", 589f, null)
        ));

        // All ProductLinks slots are null, while the store URL and value 399f are present.
        res.add(new UbntProduct(
                "USW-Pro-24",
                new String[]{"UniFi Switch Pro 24 Gen2"},
                "unifi", "switch",
                new String[0],
                null,
                new UbntProductImage(null, null, R.drawable.usw_pro_24_nodpi),
                new ProductLinks(null, null, null),
                new UbntStoreProductInfo("https://store.vendor.example/collections/early-access/products/usw-pro-24-beta-1", 399f, null)
        ));

        // Like the entry above: no links, but a store URL with numeric value 599f.
        res.add(new UbntProduct(
                "USW-Pro-48",
                new String[]{"UniFi Switch Pro 48 Gen2"},
                "unifi", "switch",
                new String[0],
                null,
                new UbntProductImage(null, null, R.drawable.usw_pro_48_nodpi),
                new ProductLinks(null, null, null),
                new UbntStoreProductInfo("https://store.vendor.example/collections/early-access/products/usw-pro-48-beta-1", 599f, null)
        ));

        // Guide string ends with a slash rather than a file name; full links and numeric store
        // value 379f.
        res.add(new UbntProduct(
                "USW-Pro-24-PoE",
                new String[]{"UniFi Switch Pro 24 PoE Gen2"},
                "unifi", "switch",
                new String[0],
                null,
                new UbntProductImage(null, null, R.drawable.usw_pro_24_poe_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/qsg/USW-Pro-24-POE/",
                        "https://dl.legacy-vendor.example/ds/usw_pro_poe_ds",
                        "https://switch.vendor.example/gen2/"),
                new UbntStoreProductInfo("https://store.vendor.example/collections/routing-switching/products/usw-pro-24-poe", 379f, null)
        ));

        // Shares the datasheet and page strings with the entry above; numeric store value 1099f.
        res.add(new UbntProduct(
                "USW-Pro-48-PoE",
                new String[]{"UniFi Switch Pro 48 PoE Gen2"},
                "unifi", "switch",
                new String[0],
                null,
                new UbntProductImage(null, null, R.drawable.usw_pro_48_poe_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/qsg/USW-Pro-48-POE/",
                        "https://dl.legacy-vendor.example/ds/usw_pro_poe_ds",
                        "https://switch.vendor.example/gen2/"),
                new UbntStoreProductInfo("https://store.vendor.example/collections/routing-switching/products/usw-pro-48-poe", 1099f, null)
        ));


        // Filed under the "switch" category string with no links, a store URL and numeric value
        // 399f. The blank line before ProductLinks is only whitespace inside the argument list.
        res.add(new UbntProduct(
                "USP-RPS",
                new String[]{"UniFi SmartPower Redundant Power System"},
                "unifi", "switch",
                new String[0],
                null,
                new UbntProductImage(null, null, R.drawable.usp_rps_nodpi),

                new ProductLinks(null, null, null),
                new UbntStoreProductInfo("https://store.vendor.example/collections/early-access/products/usp-rps-beta", 399f, null)
        ));

        // Also filed under the "switch" category string with empty links; numeric store value 499f
        // with a store URL.
        res.add(new UbntProduct(
                "UBB",
                new String[]{"UniFi Building-to-Building Bridge"},
                "unifi", "switch",
                new String[0],
                null,
                new UbntProductImage(null, null, R.drawable.ubb_nodpi),

                new ProductLinks(null, null, null),
                new UbntStoreProductInfo("https://store.vendor.example/collections/wireless/products/unifi-building-to-building-bridge", 499f, null)
        ));


        // Full links and a store URL with numeric value 99f. Its datasheet and page strings are
        // reused by the next entry.
        res.add(new UbntProduct(
                "US8",
                new String[]{"UniFi Switch 8"},
                "unifi", "switch",
                new String[0],
                null,
                new UbntProductImage(null, null, R.drawable.us8_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/UniFi_Switch/US-8_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_Switch_8_DS.pdf",
                        "https://vendor.example/unifi-switching/unifi-switch-8/"),
                new UbntStoreProductInfo("https://store.vendor.example/collections/routing-switching/products/unifi-switch-8", 99f, null)
        ));

        // Reuses the datasheet and page strings from the entry above with its own guide; numeric
        // store value 109f.
        res.add(new UbntProduct(
                "US8P60",
                new String[]{"UniFi Switch 8 POE 60W"},
                "unifi", "switch",
                new String[0],
                null,
                new UbntProductImage(null, null, R.drawable.us8p60_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/UniFi_Switch/US-8-60W_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_Switch_8_DS.pdf",
                        "https://vendor.example/unifi-switching/unifi-switch-8/"),
                new UbntStoreProductInfo("https://store.vendor.example/collections/routing-switching/products/unifi-switch-8-60w", 109f, null)
        ));

        // Two name strings. Links, store URL and the 199f value are shared with the next entry.
        res.add(new UbntProduct(
                "S28150",
                new String[]{"UniFi Switch 8 POE 150W", "UniFi Switch 8 AT-150W"},
                "unifi", "switch",
                new String[0],
                null,
                new UbntProductImage(null, null, R.drawable.s28150_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/UniFi_Switch/US-8-150W_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_PoE_Switch.pdf",
                        "https://vendor.example/unifi-switching/unifi-switch-8-150w/"),
                new UbntStoreProductInfo("https://store.vendor.example/collections/routing-switching/products/unifi-switch-8-150w", 199f, null)
        ));

        // Links, store URL and 199f match the entry above, and its only name equals that entry's
        // first name, so searching by name alone finds both.
        res.add(new UbntProduct(
                "US8P150",
                new String[]{"UniFi Switch 8 POE 150W"},
                "unifi", "switch",
                new String[0],
                null,
                new UbntProductImage(null, null, R.drawable.us8p150_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/UniFi_Switch/US-8-150W_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_PoE_Switch.pdf",
                        "https://vendor.example/unifi-switching/unifi-switch-8-150w/"),
                new UbntStoreProductInfo("https://store.vendor.example/collections/routing-switching/products/unifi-switch-8-150w", 199f, null)
        ));

        // Two name strings; shares its links, store URL and the 299f value with the next entry.
        res.add(new UbntProduct(
                "S216150",
                new String[]{"UniFi Switch 16 POE 150W", "UniFi Switch 16 AT-150W"},
                "unifi", "switch",
                new String[0],
                null,
                new UbntProductImage(null, null, R.drawable.s216150_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/UniFi_Switch/US-16-150W_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_PoE_Switch.pdf",
                        "https://vendor.example/unifi-switching/unifi-switch-16-150w/"),
                new UbntStoreProductInfo("https://store.vendor.example/collections/routing-switching/products/unifi-switch-16-150w", 299f, null)
        ));

        // Same data as the entry above except the id, the drawable and a single name string.
        res.add(new UbntProduct(
                "US16P150",
                new String[]{"UniFi Switch 16 POE 150W"},
                "unifi", "switch",
                new String[0],
                null,
                new UbntProductImage(null, null, R.drawable.us16p150_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/UniFi_Switch/US-16-150W_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_PoE_Switch.pdf",
                        "https://vendor.example/unifi-switching/unifi-switch-16-150w/"),
                new UbntStoreProductInfo("https://store.vendor.example/collections/routing-switching/products/unifi-switch-16-150w", 299f, null)
        ));

        // Full links and numeric store value 215f. Its guide, datasheet and page strings are
        // shared with a larger-port entry further down.
        res.add(new UbntProduct(
                "US24",
                new String[]{"UniFi Switch 24"},
                "unifi", "switch",
                new String[0],
                null,
                new UbntProductImage(null, null, R.drawable.us24_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/UniFi_Switch/UniFi_Switch_US-24_US-48_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_Switch_US-24_US-48_DS.pdf",
                        "https://vendor.example/unifi-switching/unifi-switch-2448/"),
                new UbntStoreProductInfo("https://store.vendor.example/collections/routing-switching/products/unifi-switch-24", 215f, null)
        ));

        // Two name strings. Its guide, datasheet and page match the following three entries, while
        // its store URL and the 399f value are shared only with the next one.
        res.add(new UbntProduct(
                "S224250",
                new String[]{"UniFi Switch 24 POE 250W", "UniFi Switch 24 AT-250W"},
                "unifi", "switch",
                new String[0],
                null,
                new UbntProductImage(null, null, R.drawable.s224250_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/UniFi_Switch/UniFi_PoE_Switch_US-24_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_PoE_Switch.pdf",
                        "https://vendor.example/unifi-switching/unifi-switch-poe/"),
                new UbntStoreProductInfo("https://store.vendor.example/collections/routing-switching/products/unifiswitch-24-250w", 399f, null)
        ));

        // Identical links, store URL and 399f to the entry above, with a single name matching that
        // entry's first name.
        res.add(new UbntProduct(
                "US24P250",
                new String[]{"UniFi Switch 24 POE 250W"},
                "unifi", "switch",
                new String[0],
                null,
                new UbntProductImage(null, null, R.drawable.us24p250_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/UniFi_Switch/UniFi_PoE_Switch_US-24_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_PoE_Switch.pdf",
                        "https://vendor.example/unifi-switching/unifi-switch-poe/"),
                new UbntStoreProductInfo("https://store.vendor.example/collections/routing-switching/products/unifiswitch-24-250w", 399f, null)
        ));

        // Same links as the two entries above but a different store URL with numeric value 545f;
        // two name strings.
        res.add(new UbntProduct(
                "S224500",
                new String[]{"UniFi Switch 24 POE 500W", "UniFi Switch 24 AT-500W"},
                "unifi", "switch",
                new String[0],
                null,
                new UbntProductImage(null, null, R.drawable.s224500_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/UniFi_Switch/UniFi_PoE_Switch_US-24_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_PoE_Switch.pdf",
                        "https://vendor.example/unifi-switching/unifi-switch-poe/"),
                new UbntStoreProductInfo("https://store.vendor.example/collections/routing-switching/products/unifiswitch-24-500w", 545f, null)
        ));

        // Mirrors the entry above apart from the id, drawable and single name; store value 545f.
        res.add(new UbntProduct(
                "US24P500",
                new String[]{"UniFi Switch 24 POE 500W"},
                "unifi", "switch",
                new String[0],
                null,
                new UbntProductImage(null, null, R.drawable.us24p500_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/UniFi_Switch/UniFi_PoE_Switch_US-24_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_PoE_Switch.pdf",
                        "https://vendor.example/unifi-switching/unifi-switch-poe/"),
                new UbntStoreProductInfo("https://store.vendor.example/collections/routing-switching/products/unifiswitch-24-500w", 545f, null)
        ));

        // Reuses the guide, datasheet and page strings of the smaller entry at 826; numeric store
        // value 415f.
        res.add(new UbntProduct(
                "US48",
                new String[]{"UniFi Switch 48"},
                "unifi", "switch",
                new String[0],
                null,
                new UbntProductImage(null, null, R.drawable.us48_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/UniFi_Switch/UniFi_Switch_US-24_US-48_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_Switch_US-24_US-48_DS.pdf",
                        "https://vendor.example/unifi-switching/unifi-switch-2448/"),
                new UbntStoreProductInfo("https://store.vendor.example/collections/routing-switching/products/unifi-switch-48", 415f, null)
        ));

        // Two name strings. Links are shared with the next three entries; store URL and value 835f
        // are shared with the next one.
        res.add(new UbntProduct(
                "S248500",
                new String[]{"UniFi Switch 48 POE 500W", "UniFi Switch 48 AT-500W"},
                "unifi", "switch",
                new String[0],
                null,
                new UbntProductImage(null, null, R.drawable.s248500_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/UniFi_Switch/UniFi_PoE_Switch_US-48_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_PoE_Switch.pdf",
                        "https://vendor.example/unifi-switching/unifi-switch-poe/"),
                new UbntStoreProductInfo("https://store.vendor.example/collections/routing-switching/products/unifiswitch-48-500w", 835f, null)
        ));

        // Same links, store URL and 835f as the entry above, with one name string.
        res.add(new UbntProduct(
                "US48P500",
                new String[]{"UniFi Switch 48 POE 500W"},
                "unifi", "switch",
                new String[0],
                null,
                new UbntProductImage(null, null, R.drawable.us48p500_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/UniFi_Switch/UniFi_PoE_Switch_US-48_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_PoE_Switch.pdf",
                        "https://vendor.example/unifi-switching/unifi-switch-poe/"),
                new UbntStoreProductInfo("https://store.vendor.example/collections/routing-switching/products/unifiswitch-48-500w", 835f, null)
        ));

        // Same links as the previous two entries, a different store URL, and numeric value 1025f.
        res.add(new UbntProduct(
                "S248750",
                new String[]{"UniFi Switch 48 POE 750W", "UniFi Switch 48 AT-750W"},
                "unifi", "switch",
                new String[0],
                null,
                new UbntProductImage(null, null, R.drawable.s248750_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/UniFi_Switch/UniFi_PoE_Switch_US-48_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_PoE_Switch.pdf",
                        "https://vendor.example/unifi-switching/unifi-switch-poe/"),
                new UbntStoreProductInfo("https://store.vendor.example/collections/routing-switching/products/unifiswitch-48-750w", 1025f, null)
        ));

        // Copy of the entry above apart from the id, drawable and single name; store value 1025f.
        res.add(new UbntProduct(
                "US48P750",
                new String[]{"UniFi Switch 48 POE 750W"},
                "unifi", "switch",
                new String[0],
                null,
                new UbntProductImage(null, null, R.drawable.us48p750_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/UniFi_Switch/UniFi_PoE_Switch_US-48_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_PoE_Switch.pdf",
                        "https://vendor.example/unifi-switching/unifi-switch-poe/"),
                new UbntStoreProductInfo("https://store.vendor.example/collections/routing-switching/products/unifiswitch-48-750w", 1025f, null)
        ));

        // Last entry under the "switch" category string; full links and numeric store value 599f.
        res.add(new UbntProduct(
                "USXG",
                new String[]{"UniFi Switch XG"},
                "unifi", "switch",
                new String[0],
                null,
                new UbntProductImage(null, null, R.drawable.usxg_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/UniFi_Switch/UniFi_Switch_US-16-XG_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_Switch_US-16-XG_DS.pdf",
                        "https://vendor.example/unifi-switching/unifi-switch-16-xg/"),
                new UbntStoreProductInfo("https://store.vendor.example/collections/routing-switching/products/unifi-switch-16-xg", 599f, null)
        ));


        //UniFi Application Server
        res.add(new UbntProduct(
                "UAS",
                new String[]{"UniFi Application Server", "UAS", "UASXG"},
                "unifi", "server",
                new String[0],
                new BleService[]{
                        new BleService("6868ac9f-fb18-4f2c-9b01-50ab0743907d", BleServiceMode.parse("factory")),
                        new BleService("8eeb0dea-f4cd-4c8a-8e6e-5e385ca18dae", BleServiceMode.parse("default"))
                },
                new UbntProductImage(null, null, R.drawable.uas_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/UniFi/UniFi_UAS_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_XG_Server_DS.pdf",
                        "https://vendor.example/unifi-routing/unifi-xg-server/"),
                new UbntStoreProductInfo(null, 1999f, null)
        ));

        //UniFi Voip
        res.add(new UbntProduct(
                "UP5c",
                new String[]{"UniFi Phone"},
                "unifi", "phone",
                new String[0],
                null,
                new UbntProductImage(null, null, R.drawable.up5c_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/unifi_voip/UVP_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_VoIP_Phone_DS.pdf",
                        "https://vendor.example/unifi-voip/uvp/"),
                new UbntStoreProductInfo(null, 149f, null)
        ));

        // Identical names, links and store data (null URL, 149f) to the entry just before it; only
        // the id and drawable differ.
        res.add(new UbntProduct(
                "UP5",
                new String[]{"UniFi Phone"},
                "unifi", "phone",
                new String[0],
                null,
                new UbntProductImage(null, null, R.drawable.up5_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/unifi_voip/UVP_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_VoIP_Phone_DS.pdf",
                        "https://vendor.example/unifi-voip/uvp/"),
                new UbntStoreProductInfo(null, 149f, null)
        ));

        // Its own guide string with the datasheet and page shared with the phone entries above;
        // store URL null, numeric value 229f.
        res.add(new UbntProduct(
                "UP5tc",
                new String[]{"UniFi Phone Pro"},
                "unifi", "phone",
                new String[0],
                null,
                new UbntProductImage(null, null, R.drawable.up5tc_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/unifi_voip/UVP-Pro_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_VoIP_Phone_DS.pdf",
                        "https://vendor.example/unifi-voip/uvp/"),
                new UbntStoreProductInfo(null, 229f, null)
        ));

        // Same data as the entry above except the id and drawable.
        res.add(new UbntProduct(
                "UP5t",
                new String[]{"UniFi Phone Pro"},
                "unifi", "phone",
                new String[0],
                null,
                new UbntProductImage(null, null, R.drawable.up5t_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/unifi_voip/UVP-Pro_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_VoIP_Phone_DS.pdf",
                        "https://vendor.example/unifi-voip/uvp/"),
                new UbntStoreProductInfo(null, 229f, null)
        ));

        // Two name strings, where the second drops the first word of the first. Numeric store
        // value 399f with a null store URL.
        res.add(new UbntProduct(
                "UP7c",
                new String[]{"UniFi Phone Executive", "Phone Executive"},
                "unifi", "phone",
                new String[0],
                null,
                new UbntProductImage(null, null, R.drawable.up7c_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/unifi_voip/UVP-Executive_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_VoIP_Phone_DS.pdf",
                        "https://vendor.example/unifi-voip/uvp-executive/"),
                new UbntStoreProductInfo(null, 399f, null)
        ));

        // Shares links and the 399f value with the entry above; its single name equals that
        // entry's first name.
        res.add(new UbntProduct(
                "UP7",
                new String[]{"UniFi Phone Executive"},
                "unifi", "phone",
                new String[0],
                null,
                new UbntProductImage(null, null, R.drawable.up7_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/unifi_voip/UVP-Executive_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_VoIP_Phone_DS.pdf",
                        "https://vendor.example/unifi-voip/uvp-executive/"),
                new UbntStoreProductInfo(null, 399f, null)
        ));

        //UniFi LED
        res.add(new UbntProduct(
                "ULP2PE2",
                new String[]{"UniFi LED Panel"},
                "unifi_led", null,
                new String[0],
                null,
                new UbntProductImage(null, null, R.drawable.ulp2pe2_nodpi),
                new ProductLinks(
                        "http://dl.legacy-vendor.example/qsg/uled-at",
                        "http://dl.legacy-vendor.example/ds/unifi_led_ds.pdf",
                        "https://led.legacy-vendor.example/"),
                new UbntStoreProductInfo("https://store.vendor.example/collections/led/products/unifi-led-panel", 139f, null)
        ));

        // Second category string is null, like the entry just before it, so code that reads this
        // field must handle null. Numeric store value 49f with a store URL.
        res.add(new UbntProduct(
                "ULDPE2",
                new String[]{"UniFi LED Dimmer"},
                "unifi_led", null,
                new String[0],
                null,
                new UbntProductImage(null, null, R.drawable.uldpe2_nodpi),
                new ProductLinks(
                        "http://dl.legacy-vendor.example/qsg/udim-at",
                        "http://dl.legacy-vendor.example/ds/unifi_led_ds.pdf",
                        "https://led.legacy-vendor.example/"),
                new UbntStoreProductInfo("https://store.vendor.example/collections/led/products/unifi-led-dimmer", 49f, null)
        ));


//UniFi Video
        res.add(new UbntProduct(
                "UVC",
                new String[]{"UniFi Video Camera"},
                "unifi_video", "uvc",
                new String[0],
                null,
                new UbntProductImage(null, null, R.drawable.uvc_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/unifivideo/UVC_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/unifi/UniFI_Video_DS.pdf",
                        null),
                new UbntStoreProductInfo(null, null, "UVC G3")
        ));

        // Store URL and numeric slot are null while the third store slot holds a string equal to
        // the id of an entry further down this list. Nothing in this method resolves or checks
        // that reference; the page slot is null.
        res.add(new UbntProduct(
                "UVC Dome",
                new String[]{"UniFi Video Camera Dome"},
                "unifi_video", "uvc",
                new String[0],
                null,
                new UbntProductImage(null, null, R.drawable.uvc_dome_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/unifivideo/UVC_Dome_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/unifi/UniFI_Video_DS.pdf",
                        null),
                new UbntStoreProductInfo(null, null, "UVC G3 Dome")
        ));

        // Third store slot again names the id of a later entry, with the first two store slots
        // null.
        res.add(new UbntProduct(
                "UVC Pro",
                new String[]{"UniFi Video Camera PRO"},
                "unifi_video", "uvc",
                new String[0],
                null,
                new UbntProductImage(null, null, R.drawable.uvc_pro_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/unifivideo/UVC-PRO_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/unifi/UniFI_Video_DS.pdf",
                        null),
                new UbntStoreProductInfo(null, null, "UVC G3 Pro")
        ));

        // Third store slot holds the id of the later entry at 1227, not the one at 1199. Store URL
        // and numeric value are null.
        res.add(new UbntProduct(
                "UVC Micro",
                new String[]{"UniFi Video Camera Micro"},
                "unifi_video", "uvc",
                new String[0],
                null,
                new UbntProductImage(null, null, R.drawable.uvc_micro_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/unifivideo/UVC-Micro_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/unifi/UniFI_Video_DS.pdf",
                        null),
                new UbntStoreProductInfo(null, null, "UVC G3 Flex")
        ));

        // Full links and store info with numeric value 149f and a null third slot. Its id is the
        // string placed in the third store slot of the entry before the camera group.
        res.add(new UbntProduct(
                "UVC G3",
                new String[]{"UniFi Video Camera G3"},
                "unifi_video", "uvc",
                new String[0],
                null,
                new UbntProductImage(null, null, R.drawable.uvc_g3_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/unifivideo/UVC-G3_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_Video_G3_DS.pdf",
                        "https://vendor.example/unifi-video/unifi-video-camera-g3/"),
                new UbntStoreProductInfo("https://store.vendor.example/collections/surveillance/products/unifi-video-camera-g3", 149f, null)
        ));

        // Full links and numeric store value 149f; its id matches the third store slot of the
        // entry at 1129.
        res.add(new UbntProduct(
                "UVC G3 Dome",
                new String[]{"UniFi Video Camera G3 Dome"},
                "unifi_video", "uvc",
                new String[0],
                null,
                new UbntProductImage(null, null, R.drawable.uvc_g3_dome_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/unifivideo/UVC-G3-DOME_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_Video_G3_DS.pdf",
                        "https://vendor.example/unifi-video/unifi-video-camera-g3-dome/"),
                new UbntStoreProductInfo("https://store.vendor.example/collections/surveillance/products/unifi-video-camera-g3-dome", 149f, null)
        ));

        // Full links; numeric store value 199f with a store URL.
        res.add(new UbntProduct(
                "UVC G3 Micro",
                new String[]{"UniFi Video Camera G3 Micro"},
                "unifi_video", "uvc",
                new String[0],
                null,
                new UbntProductImage(null, null, R.drawable.uvc_g3_micro_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/unifivideo/UVC-G3-Micro_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_Video_G3_DS.pdf",
                        "https://vendor.example/unifi-video/unifi-video-camera-g3-micro/"),
                new UbntStoreProductInfo("https://store.vendor.example/collections/surveillance/products/unifi-video-g3-micro", 199f, null)
        ));

        // Full links; numeric store value 299f. Its id appears in the third store slot of the
        // entry at 1143.
        res.add(new UbntProduct(
                "UVC G3 Pro",
                new String[]{"UniFi Video Camera G3 Pro"},
                "unifi_video", "uvc",
                new String[0],
                null,
                new UbntProductImage(null, null, R.drawable.uvc_g3_pro_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/unifivideo/UVC-G3-PRO_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_Video_G3_DS.pdf",
                        "https://vendor.example/unifi-video/unifi-video-camera-g3-pro/"),
                new UbntStoreProductInfo("https://store.vendor.example/collections/surveillance/products/unifi-video-g3-pro-camera-1", 299f, null)
        ));

        // Page slot on a host different from the other camera entries; numeric store value 79f.
        // Its id is the string in the third store slot of the entry at 1157.
        res.add(new UbntProduct(
                "UVC G3 Flex",
                new String[]{"UniFi Video Camera G3 Flex"},
                "unifi_video", "uvc",
                new String[0],
                null,
                new UbntProductImage(null, null, R.drawable.uvc_g3_flex_nodpi),
                new ProductLinks(
                        "http://dl.legacy-vendor.example/guides/unifivideo/UVC-G3_Flex_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_Video_G3_DS.pdf",
                        "https://video.legacy-vendor.example/g3-flex"),
                new UbntStoreProductInfo("https://store.vendor.example/collections/surveillance/products/unifi-video-g3-flex-camera", 79f, null)
        ));

        // Second category string is "nvr"; two name strings. All store slots are null.
        res.add(new UbntProduct(
                "NVR",
                new String[]{"UniFi NVR", "UniFi NVR BT"},
                "unifi_video", "nvr",
                new String[0],
                null,
                new UbntProductImage(null, null, R.drawable.nvr_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/unifivideo/UniFi_NVR.pdf",
                        "https://dl.legacy-vendor.example/datasheets/unifi/UniFI_Video_DS.pdf",
                        "https://vendor.example/unifi-video/unifi-nvr/"),
                new UbntStoreProductInfo(null, null, null)
        ));


        // airGateway
        res.add(new UbntProduct(
                "AGW",
                new String[]{"airGateway", "AirGateway"},
                "air_max", "air_gateway",
                new String[]{"AirGW"},
                null,
                new UbntProductImage(null, null, R.drawable.agw_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/airgateway/airGateway_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/airgateway/airGateway_DS.pdf",
                        "https://vendor.example/accessories/airgateway/"),
                new UbntStoreProductInfo(null, null, "ACB-AC")
        ));


        // Three name strings with the same tag array as the entry above. Its third store slot
        // holds a string equal to the id of the entry at 2542, while the URL and numeric slots are
        // null.
        res.add(new UbntProduct(
                "AGW-LR",
                new String[]{"airGateway LR", "AirGateway LR", "Air Gateway LR"},
                "air_max", "air_gateway",
                new String[]{"AirGW"},
                null,
                new UbntProductImage(null, null, R.drawable.agw_lr_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/airgateway/airGateway_LR_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/airgateway/airGateway_DS.pdf",
                        "https://vendor.example/accessories/airgateway/"),
                new UbntStoreProductInfo(null, null, "ACB-AC")
        ));


        // Uses a different tag string from the two entries above, and its second name equals its
        // own id. Third store slot again holds the id of the entry at 2542.
        res.add(new UbntProduct(
                "AGW-Pro",
                new String[]{"airGateway Pro", "AGW-Pro"},
                "air_max", "air_gateway",
                new String[]{"AirGWP"},
                null,
                new UbntProductImage(null, null, R.drawable.agw_pro_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/airgateway/airGateway_PRO_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/airgateway/airGateway_DS.pdf",
                        "https://vendor.example/accessories/airgateway/"),
                new UbntStoreProductInfo(null, null, "ACB-AC")
        ));

        // Three name strings and the same tag as the entry above, but all three store slots are
        // null, so no third-slot reference exists here.
        res.add(new UbntProduct(
                "AGW-Installer",
                new String[]{"airGateway Pro Installer", "airGateway Installer", "AGW-Installer"},
                "air_max", "air_gateway",
                new String[]{"AirGWP"},
                null,
                new UbntProductImage(null, null, R.drawable.agw_installer_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/airgateway/airGateway_AG-PRO-INS_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/airgateway/airGateway_Pro_Installer_DS.pdf",
                        "https://vendor.example/accessories/airgateway/"),
                new UbntStoreProductInfo(null, null, null)
        ));

        // Category pair ends in "m2" and the tag array holds "xm". The third name string is shared
        // with the next entry; numeric store value 59f with a null URL.
        res.add(new UbntProduct(
                "AG-HP-2G16",
                new String[]{"AirGrid M2 HP 2G16", "AG-HP-2G16", "AG2-HP"},
                "air_max", "m2",
                new String[]{"xm"},
                null,
                new UbntProductImage(null, null, R.drawable.ag_hp_2g16_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/airgrid/airGrid_AG-HP-2G16_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/airgridm/airGrid_HP.pdf",
                        "https://vendor.example/airmax/airgridm/"),
                new UbntStoreProductInfo(null, 59f, null)
        ));

        // Same third name as the entry above; numeric store value 69f and its own guide string.
        res.add(new UbntProduct(
                "AG-HP-2G20",
                new String[]{"AirGrid M2 HP 2G20", "AG-HP-2G20", "AG2-HP"},
                "air_max", "m2",
                new String[]{"xm"},
                null,
                new UbntProductImage(null, null, R.drawable.ag_hp_2g20_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/airgrid/airGrid_AG-HP-2G20_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/airgridm/airGrid_HP.pdf",
                        "https://vendor.example/airmax/airgridm/"),
                new UbntStoreProductInfo(null, 69f, null)
        ));

        // Only the page slot is set; guide and datasheet are null and every store slot is null.
        res.add(new UbntProduct(
                "AG5",
                new String[]{"AirGrid M5"},
                "air_max", "m5",
                new String[]{"xm"},
                null,
                new UbntProductImage(null, null, R.drawable.ag5_nodpi),
                new ProductLinks(
                        null,
                        null,
                        "https://vendor.example/airmax/airgridm/"),
                new UbntStoreProductInfo(null, null, null)
        ));

        // Three names, with the last one shared with the next entry. Store URL set with numeric
        // value 59f.
        res.add(new UbntProduct(
                "AG-HP-5G23",
                new String[]{"AirGrid M5 HP", "AG-HP-5G23", "AG5-HP"},
                "air_max", "m5",
                new String[]{"xm"},
                null,
                new UbntProductImage(null, null, R.drawable.ag_hp_5g23_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/airgrid/airGrid_AG-HP-5G23_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/airgridm/airGrid_HP.pdf",
                        "https://vendor.example/airmax/airgridm/"),
                new UbntStoreProductInfo("https://store.vendor.example/collections/wireless/products/airgrid-m5-23dbi", 59f, null)
        ));

        // Same names pattern as the entry above. Its store URL sits on a different host from its
        // neighbours; numeric value 69f.
        res.add(new UbntProduct(
                "AG-HP-5G27",
                new String[]{"AirGrid M5 HP", "AG-HP-5G27", "AG5-HP"},
                "air_max", "m5",
                new String[]{"xm"},
                null,
                new UbntProductImage(null, null, R.drawable.ag_hp_5g27_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/airgrid/airGrid_AG-HP-5G27_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/airgridm/airGrid_HP.pdf",
                        "https://vendor.example/airmax/airgridm/"),
                new UbntStoreProductInfo("https://store.legacy-vendor.example/collections/wireless/products/airgrid-m5-27dbi", 69f, null)
        ));

        // Two name strings; the guide string is shared by several later entries. Store URL set
        // with numeric value 79f.
        res.add(new UbntProduct(
                "B2N",
                new String[]{"Bullet M2 HP", "Bullet M2"},
                "air_max", "m2",
                new String[]{"xm"},
                null,
                new UbntProductImage(null, null, R.drawable.b2n_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/Combo/Bullet_Pico_Loco_NS_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/bulletm/bm_ds_web.pdf",
                        "https://vendor.example/airmax/bulletm/"),
                new UbntStoreProductInfo("https://store.vendor.example/collections/wireless/products/bullet2", 79f, null)
        ));

        // Full links with every store slot null; tag "xm" like its neighbours.
        res.add(new UbntProduct(
                "B2T",
                new String[]{"Bullet M2 Titanium"},
                "air_max", "m2",
                new String[]{"xm"},
                null,
                new UbntProductImage(null, null, R.drawable.b2t_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/bullet/Bullet-M-Ti_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/bulletm/BulletM_Ti_DS.pdf",
                        "https://vendor.example/airmax/bulletm/"),
                new UbntStoreProductInfo(null, null, null)
        ));

        // The tag array is written as new String[]{}, which yields the same empty array as new
        // String[0]. Unlike the entries around it, this one carries no tag. Numeric store value
        // 79f with a null URL.
        res.add(new UbntProduct(
                "BS5-HP",
                new String[]{"Bullet M5 HP", "Bullet5 HP"},
                "air_max", "m5",
                new String[]{},
                null,
                new UbntProductImage(null, null, R.drawable.bs5_hp_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/Combo/Bullet_Pico_Loco_NS_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/bulletm/bm_ds_web.pdf",
                        "https://vendor.example/airmax/bulletm/"),
                new UbntStoreProductInfo(null, 79f, null)
        ));

        // Same links and 79f store value as the entry above, with tag "xm"; its first name equals
        // the first name of the entry above.
        res.add(new UbntProduct(
                "B5N",
                new String[]{"Bullet M5 HP", "Bullet M5"},
                "air_max", "m5",
                new String[]{"xm"},
                null,
                new UbntProductImage(null, null, R.drawable.b5n_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/Combo/Bullet_Pico_Loco_NS_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/bulletm/bm_ds_web.pdf",
                        "https://vendor.example/airmax/bulletm/"),
                new UbntStoreProductInfo(null, 79f, null)
        ));

        // Shares guide and datasheet strings with the entry at 1399; all store slots null.
        res.add(new UbntProduct(
                "B5T",
                new String[]{"Bullet M5 Titanium"},
                "air_max", "m5",
                new String[]{"xm"},
                null,
                new UbntProductImage(null, null, R.drawable.b5t_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/bullet/Bullet-M-Ti_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/bulletm/BulletM_Ti_DS.pdf",
                        "https://vendor.example/airmax/bulletm/"),
                new UbntStoreProductInfo(null, null, null)
        ));

        // Category pair ends in "ac25" with tag "2wa"; three names including its own id. All store
        // slots are null.
        res.add(new UbntProduct(
                "B-DB-AC",
                new String[]{"Bullet AC", "B-DB-AC", "BAC"},
                "air_max", "ac25",
                new String[]{"2wa"},
                null,
                new UbntProductImage(null, null, R.drawable.b_db_ac_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/bullet_ac/Bullet-AC_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/bullet_ac/Bullet_AC_DS.pdf",
                        "https://vendor.example/airmax/bullet-ac/"),
                new UbntStoreProductInfo(null, null, null)
        ));

        // Same category pair and tag as the entry above, but every ProductLinks and store slot is
        // null.
        res.add(new UbntProduct(
                "BulletAC-IP67",
                new String[]{"Bullet AC-IP67", "Bullet AC IP67"},
                "air_max", "ac25",
                new String[]{"2wa"},
                null,
                new UbntProductImage(null, null, R.drawable.bulletac_ip67_nodpi),
                new ProductLinks(null, null, null),
                new UbntStoreProductInfo(null, null, null)
        ));

        // Second category string is null and the tag array is empty. The page slot is null while
        // the guide and datasheet are set.
        res.add(new UbntProduct(
                "CRM-P",
                new String[]{"CRM Point"},
                "air_max", null,
                new String[]{},
                null,
                new UbntProductImage(null, null, R.drawable.crm_p_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/crmpoint/CRM_Point_CRM-P_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/crmpoint/CRM_Point_DS.pdf",
                        null),
                new UbntStoreProductInfo(null, null, null)
        ));

        // Tag "xw" with category ending "m5"; full links and empty store info.
        res.add(new UbntProduct(
                "IS-M5",
                new String[]{"ISO Station M5"},
                "air_max", "m5",
                new String[]{"xw"},
                null,
                new UbntProductImage(null, null, R.drawable.is_m5_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/IsoStation/IsoStation_M5_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/IsoStation/IsoStation_M5_DS.pdf",
                        "https://vendor.example/airmax/isostation-m/"),
                new UbntStoreProductInfo(null, null, null)
        ));

        // Category ends "ac5" with tag "wa". Three names, the last of which is a short code shared
        // with many later entries.
        res.add(new UbntProduct(
                "IS-5AC",
                new String[]{"ISO Station 5AC", "IS-5AC", "I5C"},
                "air_max", "ac5",
                new String[]{"wa"},
                null,
                new UbntProductImage(null, null, R.drawable.is_5ac_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/IsoStation/IsoStation_5AC_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/IsoStation/IsoStation_5AC_DS.pdf",
                        "https://vendor.example/airmax/isostation-ac/"),
                new UbntStoreProductInfo(null, null, null)
        ));

        // Tag "xw"; full links and a store URL with numeric value 49f.
        res.add(new UbntProduct(
                "LB5",
                new String[]{"LiteBeam M5"},
                "air_max", "m5",
                new String[]{"xw"},
                null,
                new UbntProductImage(null, null, R.drawable.lb5_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/litebeam/LiteBeam_LBE-M5-23_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/LiteBeam/LiteBeam_ds.pdf",
                        "https://vendor.example/airmax/litebeam-m5/"),
                new UbntStoreProductInfo("https://store.vendor.example/collections/wireless/products/litebeam-m5", 49f, null)
        ));

        // Three names ending in a short code shared with the next two entries. Store info is all
        // null.
        res.add(new UbntProduct(
                "LBE-5AC-23",
                new String[]{"LiteBeam 5AC 23", "LBE-5AC-23", "L5C"},
                "air_max", "ac5",
                new String[]{"wa"},
                null,
                new UbntProductImage(null, null, R.drawable.lbe_5ac_23_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/LiteBeam_ac/LBE-5AC-23_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/LiteBeam/LiteBeam_ds.pdf",
                        "https://vendor.example/airmax/litebeam-ac/"),
                new UbntStoreProductInfo(null, null, null)
        ));

        // Same short code as the entry above; full links and numeric store value 65f.
        res.add(new UbntProduct(
                "LBE-5AC-Gen2",
                new String[]{"LiteBeam 5AC Gen2", "LBE-5AC-Gen2", "L5C"},
                "air_max", "ac5",
                new String[]{"wa"},
                null,
                new UbntProductImage(null, null, R.drawable.lbe_5ac_gen2_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/LiteBeam_Gen2/LiteBeam_5AC-Gen2_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/LiteBeam/LiteBeam_AC_Gen2_DS.pdf",
                        "https://vendor.example/airmax/litebeam-ac-gen2/"),
                new UbntStoreProductInfo("https://store.vendor.example/collections/wireless/products/litebeam-5ac-gen2", 65f, null)
        ));

        // Guide string without a file extension; reuses the datasheet and page strings of the
        // entry above. Store info null.
        res.add(new UbntProduct(
                "LBE-5AC-LR",
                new String[]{"LiteBeam 5AC LR"},
                "air_max", "ac5",
                new String[]{"wa"},
                null,
                new UbntProductImage(null, null, R.drawable.lbe_5ac_lr_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/qsg/lbe-5ac-lr",
                        "https://dl.legacy-vendor.example/datasheets/LiteBeam/LiteBeam_AC_Gen2_DS.pdf",
                        "https://vendor.example/airmax/litebeam-ac-gen2/"),
                new UbntStoreProductInfo(null, null, null)
        ));

        // Five name strings, the longest name array in this group, ending with the shared short
        // code. Numeric store value 89f with a URL.
        res.add(new UbntProduct(
                "LAP-120",
                new String[]{"LiteBeam 5AC-16-120", "LiteAP AC", "LiteBeam 5AC 16 120", "LBE-5AC-16-120", "L5C"},
                "air_max", "ac5",
                new String[]{"wa"},
                null,
                new UbntProductImage(null, null, R.drawable.lap_120_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/LiteBeam_ac/LiteBeam_LBE-5AC-16-120_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/LiteBeam/LiteBeam_DS.pdf",
                        "https://vendor.example/airmax/liteap-ac/"),
                new UbntStoreProductInfo("https://store.vendor.example/collections/wireless/products/litebeam-5ac-ap", 89f, null)
        ));

        // The store URL is set but the numeric slot is null, so a URL does not imply a value. The
        // page string has a leading host prefix that most page strings lack.
        res.add(new UbntProduct(
                "LAP-GPS",
                new String[]{"LiteAP GPS"},
                "air_max", "ac5",
                new String[]{"wa"},
                null,
                new UbntProductImage(null, null, R.drawable.lap_gps_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/qsg/lap-gps",
                        "https://dl.legacy-vendor.example/datasheets/LiteAP_ac/LiteAP_AC_DS.pdf",
                        "https://www.vendor.example/airmax/liteap-ac/"),
                new UbntStoreProductInfo("https://store.vendor.example/products/lite-ap-gps", null, null)
        ));

        // Category ends "m2" with tag "xw"; numeric store value 89f.
        res.add(new UbntProduct(
                "N2B-13",
                new String[]{"NanoBeam M2 13"},
                "air_max", "m2",
                new String[]{"xw"},
                null,
                new UbntProductImage(null, null, R.drawable.n2b_13_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/nanobeam/NBE-M2-13_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/nanobeam/NanoBeam_DS.pdf",
                        "https://vendor.example/airmax/nanobeamm/"),
                new UbntStoreProductInfo("https://store.vendor.example/products/nanobeam-m2-13", 89f, null)
        ));

        // Three name strings, the first of which also begins the next entry's names. Numeric store
        // value 67f with a URL.
        res.add(new UbntProduct(
                "N5B",
                new String[]{"NanoBeam M5 16", "NanoBeam M5", "NanoBeamM5"},
                "air_max", "m5",
                new String[]{"xw"},
                null,
                new UbntProductImage(null, null, R.drawable.n5b_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/nanobeam/NBE_M5_16_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/nanobeam/NanoBeam_DS.pdf",
                        "https://vendor.example/airmax/nanobeamm/"),
                new UbntStoreProductInfo("https://store.vendor.example/collections/wireless/products/5-ghz-nanobeam-16-db", 67f, null)
        ));


        // Links, store URL and the 67f value are identical to the entry above, and both share the
        // first name string; only the id, drawable and second name differ.
        res.add(new UbntProduct(
                "N5B-16",
                new String[]{"NanoBeam M5 16", "NanoBeamM5 16"},
                "air_max", "m5",
                new String[]{"xw"},
                null,
                new UbntProductImage(null, null, R.drawable.n5b_16_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/nanobeam/NBE_M5_16_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/nanobeam/NanoBeam_DS.pdf",
                        "https://vendor.example/airmax/nanobeamm/"),
                new UbntStoreProductInfo("https://store.vendor.example/collections/wireless/products/5-ghz-nanobeam-16-db", 67f, null)
        ));

        // Its own guide and store URL; numeric store value 89f.
        res.add(new UbntProduct(
                "N5B-19",
                new String[]{"NanoBeam M5 19", "NanoBeamM5 19"},
                "air_max", "m5",
                new String[]{"xw"},
                null,
                new UbntProductImage(null, null, R.drawable.n5b_19_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/nanobeam/NBE_M5_19_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/nanobeam/NanoBeam_DS.pdf",
                        "https://vendor.example/airmax/nanobeamm/"),
                new UbntStoreProductInfo("https://store.vendor.example/collections/wireless/products/5-ghz-nanobeam-19-db", 89f, null)
        ));

        // Category ends "ac2" with tag "2wa"; three names including the id. Numeric store value
        // 99f.
        res.add(new UbntProduct(
                "NBE-2AC-13",
                new String[]{"NanoBeam 2AC 13", "NBE-2AC-13", "N2C"},
                "air_max", "ac2",
                new String[]{"2wa"},
                null,
                new UbntProductImage(null, null, R.drawable.nbe_2ac_13_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/NanoBeam_Gen2/NanoBeam_2AC-13_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/NanoBeam_ac/NanoBeam_2AC_DS.pdf",
                        "https://vendor.example/airmax/nanobeam-ac-gen2/"),
                new UbntStoreProductInfo("https://store.vendor.example/products/nanobeam-2ac-13", 99f, null)
        ));

        // Page slot null; store URL null with numeric value 80f.
        res.add(new UbntProduct(
                "NBE-5AC-16",
                new String[]{"NanoBeam 5AC 16", "NBE-5AC-16", "N5C"},
                "air_max", "ac5",
                new String[]{"wa"},
                null,
                new UbntProductImage(null, null, R.drawable.nbe_5ac_16_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/NanoBeam_ac/NanoBeam_NBE-5AC-16_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/NanoBeam_ac/NanoBeam_ac_DS.pdf",
                        null),
                new UbntStoreProductInfo(null, 80f, null)
        ));

        // Same category pair as the entry above but tag "xc" rather than "wa", so the tag does not
        // follow from the category strings. Page and all store slots are null.
        res.add(new UbntProduct(
                "NBE-5AC-19",
                new String[]{"NanoBeam 5AC 19", "NBE-5AC-19", "N5C"},
                "air_max", "ac5",
                new String[]{"xc"},
                null,
                new UbntProductImage(null, null, R.drawable.nbe_5ac_19_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/NanoBeam_ac/NanoBeam_NBE-5AC-19_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/NanoBeam_ac/NanoBeam_ac_DS.pdf",
                        null),
                new UbntStoreProductInfo(null, null, null)
        ));

        // The tag array has two strings, "xc" then "wa", combining the tags of the two entries
        // above. Numeric store value 99f with a URL.
        res.add(new UbntProduct(
                "NBE-5AC-Gen2",
                new String[]{"NanoBeam 5AC Gen2", "NBE-5AC-Gen2", "N5C"},
                "air_max", "ac5",
                new String[]{"xc", "wa"},
                null,
                new UbntProductImage(null, null, R.drawable.nbe_5ac_gen2_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/NanoBeam_Gen2/NanoBeam_5AC-Gen2_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/NanoBeam_ac/NanoBeam_AC_Gen2_DS.pdf",
                        "https://vendor.example/airmax/nanobeam-ac-gen2/"),
                new UbntStoreProductInfo("https://store.vendor.example/products/nanobeam-5ac-gen2", 99f, null)
        ));

        // Tag "xm"; full links and empty store info.
        res.add(new UbntProduct(
                "NB2",
                new String[]{"NanoBridge M2"},
                "air_max", "m2",
                new String[]{"xm"},
                null,
                new UbntProductImage(null, null, R.drawable.nb2_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/nanobridge/NanoBridge_M2_M5_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/nanobridgem/nbm_ds_web.pdf",
                        "https://vendor.example/airmax/nanobridgem/"),
                new UbntStoreProductInfo(null, null, null)
        ));

        // Category ends "m3"; its guide string is shared with two later entries.
        res.add(new UbntProduct(
                "NB3",
                new String[]{"NanoBridge M3"},
                "air_max", "m3",
                new String[]{"xm"},
                null,
                new UbntProductImage(null, null, R.drawable.nb3_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/nanobridge/NanoBridge_M3_M365_M9_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/nanobridgem/nbm_ds_web.pdf",
                        "https://vendor.example/airmax/nanobridgem/"),
                new UbntStoreProductInfo(null, null, null)
        ));

        // Shares the guide string with the entry at 1719; empty store info.
        res.add(new UbntProduct(
                "NBM5",
                new String[]{"NanoBridge M5"},
                "air_max", "m5",
                new String[]{"xm"},
                null,
                new UbntProductImage(null, null, R.drawable.nbm5_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/nanobridge/NanoBridge_M2_M5_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/nanobridgem/nbm_ds_web.pdf",
                        "https://vendor.example/airmax/nanobridgem/"),
                new UbntStoreProductInfo(null, null, null)
        ));

        // Category ends "m365"; same guide as the entry at 1733.
        res.add(new UbntProduct(
                "B36",
                new String[]{"NanoBridge M365"},
                "air_max", "m365",
                new String[]{"xm"},
                null,
                new UbntProductImage(null, null, R.drawable.b36_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/nanobridge/NanoBridge_M3_M365_M9_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/nanobridgem/nbm_ds_web.pdf",
                        "https://vendor.example/airmax/nanobridgem/"),
                new UbntStoreProductInfo(null, null, null)
        ));

        // Category ends "m900"; same guide and datasheet as the entry at 1733; empty store info.
        res.add(new UbntProduct(
                "NB9",
                new String[]{"NanoBridge M900"},
                "air_max", "m900",
                new String[]{"xm"},
                null,
                new UbntProductImage(null, null, R.drawable.nb9_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/nanobridge/NanoBridge_M3_M365_M9_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/nanobridgem/nbm_ds_web.pdf",
                        "https://vendor.example/airmax/nanobridgem/"),
                new UbntStoreProductInfo(null, null, null)
        ));

        // The two name strings differ only in the case of one letter. Its guide, datasheet and
        // page are shared with the next several entries; numeric store value 49f.
        res.add(new UbntProduct(
                "LM2",
                new String[]{"NanoStation loco M2", "NanoStation Loco M2"},
                "air_max", "m2",
                new String[]{"xm"},
                null,
                new UbntProductImage(null, null, R.drawable.lm2_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/NanoStation_M/NanoStation_M_Loco_M_multilingual_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/nanostationm/nsm_ds_web.pdf",
                        "https://vendor.example/airmax/nanostationm/"),
                new UbntStoreProductInfo("https://store.vendor.example/products/2-4-ghz-loco", 49f, null)
        ));

        // The tag array holds "xm" and "xw". Store URL and value 67f are also used by the entry at
        // 1874.
        res.add(new UbntProduct(
                "LM5",
                new String[]{"NanoStation loco M5", "NanoStation Loco M5"},
                "air_max", "m5",
                new String[]{"xm", "xw"},
                null,
                new UbntProductImage(null, null, R.drawable.lm5_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/NanoStation_M/NanoStation_M_Loco_M_multilingual_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/nanostationm/nsm_ds_web.pdf",
                        "https://vendor.example/airmax/nanostationm/"),
                new UbntStoreProductInfo("https://store.vendor.example/products/nanolocom5", 67f, null)
        ));

        // Category ends "m900"; null store URL with numeric value 129f.
        res.add(new UbntProduct(
                "N9N",
                new String[]{"NanoStation loco M900", "NanoStation Loco M900"},
                "air_max", "m900",
                new String[]{"xm"},
                null,
                new UbntProductImage(null, null, R.drawable.n9n_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/NanoStation_M/NanoStation_M_Loco_M_multilingual_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/nanostationm/nsm_ds_web.pdf",
                        "https://vendor.example/airmax/nanostationm/"),
                new UbntStoreProductInfo(null, 129f, null)
        ));


        // One name string; same links as the entries above; numeric store value 89f with a URL.
        res.add(new UbntProduct(
                "N2N",
                new String[]{"NanoStation M2"},
                "air_max", "m2",
                new String[]{"xm"},
                null,
                new UbntProductImage(null, null, R.drawable.n2n_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/NanoStation_M/NanoStation_M_Loco_M_multilingual_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/nanostationm/nsm_ds_web.pdf",
                        "https://vendor.example/airmax/nanostationm/"),
                new UbntStoreProductInfo("https://store.vendor.example/products/nanostation2", 89f, null)
        ));

        // Category ends "m3"; numeric value 129f with a null URL.
        res.add(new UbntProduct(
                "NS3",
                new String[]{"NanoStation M3"},
                "air_max", "m3",
                new String[]{"xm"},
                null,
                new UbntProductImage(null, null, R.drawable.ns3_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/NanoStation_M/NanoStation_M_Loco_M_multilingual_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/nanostationm/nsm_ds_web.pdf",
                        "https://vendor.example/airmax/nanostationm/"),
                new UbntStoreProductInfo(null, 129f, null)
        ));

        // Category ends "m365"; numeric value 129f with a store URL.
        res.add(new UbntProduct(
                "N36",
                new String[]{"NanoStation M365"},
                "air_max", "m365",
                new String[]{"xm"},
                null,
                new UbntProductImage(null, null, R.drawable.n36_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/NanoStation_M/NanoStation_M_Loco_M_multilingual_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/nanostationm/nsm_ds_web.pdf",
                        "https://vendor.example/airmax/nanostationm/"),
                new UbntStoreProductInfo("https://store.vendor.example/products/nanostation-m365", 129f, null)
        ));

        // Two tags, "xm" and "xw", and the same store URL and 67f value as the entry at 1803.
        res.add(new UbntProduct(
                "N5N",
                new String[]{"NanoStation M5"},
                "air_max", "m5",
                new String[]{"xm", "xw"},
                null,
                new UbntProductImage(null, null, R.drawable.n5n_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/NanoStation_M/NanoStation_M_Loco_M_multilingual_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/nanostationm/nsm_ds_web.pdf",
                        "https://vendor.example/airmax/nanostationm/"),
                new UbntStoreProductInfo("https://store.vendor.example/products/nanolocom5", 67f, null)
        ));

        // Three names, the last being the id of no other entry; category ends "ac5" with tag "wa".
        // Numeric store value 49f.
        res.add(new UbntProduct(
                "Loco5AC",
                new String[]{"NanoStation 5AC loco", "N5L", "NS-5ACL"},
                "air_max", "ac5",
                new String[]{"wa"},
                null,
                new UbntProductImage(null, null, R.drawable.loco5ac_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/NanoStation_ac/NS-5ACL_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/NanoStation_AC/NanoStation_AC_DS.pdf",
                        "https://vendor.example/airmax/nanostation-ac/"),
                new UbntStoreProductInfo("https://store.vendor.example/products/nanostation-5ac", 49f, null)
        ));

        // Second name is the short code shared by several "ac5" entries; numeric store value 129f.
        res.add(new UbntProduct(
                "NS-5AC",
                new String[]{"NanoStation 5AC", "N5C"},
                "air_max", "ac5",
                new String[]{"wa"},
                null,
                new UbntProductImage(null, null, R.drawable.ns_5ac_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/NanoStation_ac/NS-5AC_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/NanoStation_AC/NanoStation_AC_DS.pdf",
                        "https://vendor.example/airmax/nanostation-ac/"),
                new UbntStoreProductInfo("https://store.vendor.example/products/nanostation-ac", 129f, null)
        ));

        // The id begins with a lowercase letter, so a case-sensitive comparison has to match that
        // exactly. Page slot null and store info empty.
        res.add(new UbntProduct(
                "pS2-HP",
                new String[]{"PicoStation M2", "PicoStation2 HP"},
                "air_max", "m2",
                new String[]{"xm"},
                null,
                new UbntProductImage(null, null, R.drawable.ps2_hp_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/Combo/Bullet_Pico_Loco_NS_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/picostationm/picom2hp_DS.pdf",
                        null),
                new UbntStoreProductInfo(null, null, null)
        ));

        // Three name strings; category ends "m2" with tag "xw". Numeric store value 79f.
        res.add(new UbntProduct(
                "P2B-400",
                new String[]{"PowerBeam M2 400", "PowerBeamM2 400", "PowerBeam M2"},
                "air_max", "m2",
                new String[]{"xw"},
                null,
                new UbntProductImage(null, null, R.drawable.p2b_400_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/powerbeam/PowerBeam_PBE-M2-400_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/powerbeam/PowerBeam_DS.pdf",
                        "https://vendor.example/airmax/powerbeam/"),
                new UbntStoreProductInfo("https://store.vendor.example/products/powerbeam-m2-400mm-us", 79f, null)
        ));


        // Three name strings; numeric store value 79f with its own store URL.
        res.add(new UbntProduct(
                "P5B-300",
                new String[]{"PowerBeam M5 300", "PowerBeamM5 300", "PowerBeam M5"},
                "air_max", "m5",
                new String[]{"xw"},
                null,
                new UbntProductImage(null, null, R.drawable.p5b_300_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/powerbeam/PowerBeam_M5-300_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/powerbeam/PowerBeam_DS.pdf",
                        "https://vendor.example/airmax/powerbeam/"),
                new UbntStoreProductInfo("https://store.vendor.example/products/powerbeam-m5-300", 79f, null)
        ));

        // Single name; its guide, datasheet and page strings are shared with the entry at 1987.
        // Numeric store value 95f.
        res.add(new UbntProduct(
                "P5B-300-ISO",
                new String[]{"PowerBeam M5 300-ISO"},
                "air_max", "m5",
                new String[]{"xw"},
                null,
                new UbntProductImage(null, null, R.drawable.p5b_300_iso_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/PowerBeam_ISO/PBE-M5-300-ISO_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/PowerBeam_ISO/PowerBeam_ISO_DS.pdf",
                        "https://vendor.example/airmax/powerbeam-m5-iso/"),
                new UbntStoreProductInfo("https://store.vendor.example/products/powerbeam-m5-300mm-isolator-us", 95f, null)
        ));

        // Its datasheet and page are shared with the entry at 1945; numeric store value 95f.
        res.add(new UbntProduct(
                "P5B-400",
                new String[]{"PowerBeam M5 400"},
                "air_max", "m5",
                new String[]{"xw"},
                null,
                new UbntProductImage(null, null, R.drawable.p5b_400_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/powerbeam/PowerBeam_PBE-M5-400_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/powerbeam/PowerBeam_DS.pdf",
                        "https://vendor.example/airmax/powerbeam/"),
                new UbntStoreProductInfo("https://store.vendor.example/products/powerbeam-m5-400", 95f, null)
        ));

        // Same datasheet and page strings as the entry at 1959; all store slots null.
        res.add(new UbntProduct(
                "P5B-400-ISO",
                new String[]{"PowerBeam M5 400-ISO"},
                "air_max", "m5",
                new String[]{"xw"},
                null,
                new UbntProductImage(null, null, R.drawable.p5b_400_iso_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/PowerBeam_ISO/PBE-M5-400-ISO_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/PowerBeam_ISO/PowerBeam_ISO_DS.pdf",
                        "https://vendor.example/airmax/powerbeam-m5-iso/"),
                new UbntStoreProductInfo(null, null, null)
        ));

        // Numeric store value 199f with a URL; datasheet and page shared with the entries above.
        res.add(new UbntProduct(
                "P5B-620",
                new String[]{"PowerBeam M5 620"},
                "air_max", "m5",
                new String[]{"xw"},
                null,
                new UbntProductImage(null, null, R.drawable.p5b_620_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/powerbeam/PowerBeam_PBE-M5-620_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/powerbeam/PowerBeam_DS.pdf",
                        "https://vendor.example/airmax/powerbeam/"),
                new UbntStoreProductInfo("https://store.vendor.example/products/powerbeam-m5-620", 199f, null)
        ));

        // Category ends "ac2" with tag "2wa"; three names ending in a short code. Numeric store
        // value 119f.
        res.add(new UbntProduct(
                "PBE-2AC-400",
                new String[]{"PowerBeam 2AC 400", "PBE-2AC-400", "P2C"},
                "air_max", "ac2",
                new String[]{"2wa"},
                null,
                new UbntProductImage(null, null, R.drawable.pbe_2ac_400_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/PowerBeam_Gen2/PowerBeam_2AC-400_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/PowerBeam_ac/PowerBeam_PBE-2AC-400_DS.pdf",
                        "https://vendor.example/airmax/powerbeam-ac-gen2/"),
                new UbntStoreProductInfo("https://store.vendor.example/products/powerbeam-2ac-400mm-us-1", 119f, null)
        ));

        // Page slot null and store info empty; its datasheet string is shared with the entries at
        // 2057, 2085 and 2113.
        res.add(new UbntProduct(
                "PBE-5AC-300",
                new String[]{"PowerBeam 5AC 300", "PBE-5AC-300", "P5C"},
                "air_max", "ac5",
                new String[]{"wa"},
                null,
                new UbntProductImage(null, null, R.drawable.pbe_5ac_300_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/PowerBeam_ac/PowerBeam_PBE-5AC-300_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/PowerBeam_ac/PowerBeam5ac_DS.pdf",
                        null),
                new UbntStoreProductInfo(null, null, null)
        ));

        // Full links with the page on a separate path; store info null.
        res.add(new UbntProduct(
                "PBE-5AC-300-ISO",
                new String[]{"PowerBeam 5AC 300 ISO", "PBE-5AC-300-ISO", "P5C"},
                "air_max", "ac5",
                new String[]{"wa"},
                null,
                new UbntProductImage(null, null, R.drawable.pbe_5ac_300_iso_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/PowerBeam_ac_ISO/PBE-5AC-300-ISO_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/PowerBeam_ac_ISO/PowerBeam_ac_ISO_DS.pdf",
                        "https://vendor.example/airmax/powerbeam-ac-iso/"),
                new UbntStoreProductInfo(null, null, null)
        ));

        // Same datasheet as the entry at 2029 and a null page slot; store info empty.
        res.add(new UbntProduct(
                "PBE-5AC-400",
                new String[]{"PowerBeam 5AC 400", "PBE-5AC-400", "P5C"},
                "air_max", "ac5",
                new String[]{"wa"},
                null,
                new UbntProductImage(null, null, R.drawable.pbe_5ac_400_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/PowerBeam_ac/PowerBeam_PBE-5AC-400_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/PowerBeam_ac/PowerBeam5ac_DS.pdf",
                        null),
                new UbntStoreProductInfo(null, null, null)
        ));

        // Shares the datasheet and page strings with the entry at 2043; store info empty.
        res.add(new UbntProduct(
                "PBE-5AC-400-ISO",
                new String[]{"PowerBeam 5AC 400 ISO", "PBE-5AC-400-ISO", "P5C"},
                "air_max", "ac5",
                new String[]{"wa"},
                null,
                new UbntProductImage(null, null, R.drawable.pbe_5ac_400_iso_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/PowerBeam_ac_ISO/PBE-5AC-400-ISO_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/PowerBeam_ac_ISO/PowerBeam_ac_ISO_DS.pdf",
                        "https://vendor.example/airmax/powerbeam-ac-iso/"),
                new UbntStoreProductInfo(null, null, null)
        ));

        // Tag "xc" instead of "wa"; full links and a store URL with numeric value 159f.
        res.add(new UbntProduct(
                "PBE-5AC-500",
                new String[]{"PowerBeam 5AC 500", "PBE-5AC-500", "P5C"},
                "air_max", "ac5",
                new String[]{"xc"},
                null,
                new UbntProductImage(null, null, R.drawable.pbe_5ac_500_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/PowerBeam_ac/PowerBeam_PBE-5AC-500_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/PowerBeam_ac/PowerBeam5ac_DS.pdf",
                        "https://vendor.example/airmax/powerbeam-ac/"),
                new UbntStoreProductInfo("https://store.vendor.example/products/powerbeam-5ac-500mm-us", 159f, null)
        ));

        // Tag "xc"; numeric store value 185f with a URL.
        res.add(new UbntProduct(
                "PBE-5AC-500-ISO",
                new String[]{"PowerBeam 5AC 500 ISO", "PBE-5AC-500-ISO", "P5C"},
                "air_max", "ac5",
                new String[]{"xc"},
                null,
                new UbntProductImage(null, null, R.drawable.pbe_5ac_500_iso_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/PowerBeam_ac_ISO/PBE-5AC-500-ISO_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/PowerBeam_ac_ISO/PowerBeam_ac_ISO_DS.pdf",
                        "https://vendor.example/airmax/powerbeam-ac-iso/"),
                new UbntStoreProductInfo("https://store.vendor.example/products/powerbeam-5ac-500mm-isolator", 185f, null)
        ));

        // Tag "xc"; datasheet and page shared with the entry at 2085; numeric store value 219f.
        res.add(new UbntProduct(
                "PBE-5AC-620",
                new String[]{"PowerBeam 5AC 620", "PBE-5AC-620", "P5C"},
                "air_max", "ac5",
                new String[]{"xc"},
                null,
                new UbntProductImage(null, null, R.drawable.pbe_5ac_620_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/PowerBeam_ac/PowerBeam_PBE-5AC-620_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/PowerBeam_ac/PowerBeam5ac_DS.pdf",
                        "https://vendor.example/airmax/powerbeam-ac/"),
                new UbntStoreProductInfo("https://store.vendor.example/products/powerbeam-5ac-620mm-us", 219f, null)
        ));

        // Tag "wa"; its datasheet string is shared with the next entry. Numeric store value 119f.
        res.add(new UbntProduct(
                "PBE-5AC-Gen2",
                new String[]{"PowerBeam 5AC Gen2", "PBE-5AC-Gen2", "P5C"},
                "air_max", "ac5",
                new String[]{"wa"},
                null,
                new UbntProductImage(null, null, R.drawable.pbe_5ac_gen2_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/PowerBeam_Gen2/PowerBeam_5AC-Gen2_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/PowerBeam_ac_ISO/PowerBeam_AC_Gen2_DS.pdf",
                        "https://vendor.example/airmax/powerbeam-ac-gen2/"),
                new UbntStoreProductInfo("https://store.vendor.example/products/powerbeam-5ac-gen2", 119f, null)
        ));

        // Guide slot null while the datasheet and page are set; store info empty.
        res.add(new UbntProduct(
                "PBE-5AC-ISO-Gen2",
                new String[]{"PowerBeam 5AC ISO Gen2", "PBE-5AC-ISO-Gen2", "P5C"},
                "air_max", "ac5",
                new String[]{"wa"},
                null,
                new UbntProductImage(null, null, R.drawable.pbe_5ac_iso_gen2_nodpi),
                new ProductLinks(
                        null,
                        "https://dl.legacy-vendor.example/datasheets/PowerBeam_ac_ISO/PowerBeam_AC_Gen2_DS.pdf",
                        "https://vendor.example/airmax/powerbeam-ac-iso/"),
                new UbntStoreProductInfo(null, null, null)
        ));

        // Category ends "m3"; page slot null and store info empty. Its guide string is shared with
        // the next two entries.
        res.add(new UbntProduct(
                "PB3",
                new String[]{"PowerBridge M3"},
                "air_max", "m3",
                new String[]{"xm"},
                null,
                new UbntProductImage(null, null, R.drawable.pb3_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/PowerBridge_M/PowerBridge_Combo_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/powerbridgem/pbm3_datasheet.pdf",
                        null),
                new UbntStoreProductInfo(null, null, null)
        ));

        // Category ends "m365"; same guide as the entry above with its own datasheet.
        res.add(new UbntProduct(
                "P36",
                new String[]{"PowerBridge M365"},
                "air_max", "m365",
                new String[]{"xm"},
                null,
                new UbntProductImage(null, null, R.drawable.p36_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/PowerBridge_M/PowerBridge_Combo_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/powerbridgem/pbm365_datasheet.pdf",
                        null),
                new UbntStoreProductInfo(null, null, null)
        ));

        // Same guide as the two entries above; page null and store info empty.
        res.add(new UbntProduct(
                "PB5",
                new String[]{"PowerBridge M5"},
                "air_max", "m5",
                new String[]{"xm"},
                null,
                new UbntProductImage(null, null, R.drawable.pb5_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/PowerBridge_M/PowerBridge_Combo_QSG.pdf",
                        "https://dl.legacy-vendor.example/pbm5_datasheet.pdf",
                        null),
                new UbntStoreProductInfo(null, null, null)
        ));

        // Category ends "m10" and it is the only entry with that value; page null.
        res.add(new UbntProduct(
                "PBM10",
                new String[]{"PowerBridge M10"},
                "air_max", "m10",
                new String[]{"xm"},
                null,
                new UbntProductImage(null, null, R.drawable.pbm10_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/PowerBridge_M/PowerBridge_M10_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/powerbridgem/PowerBridge_M10_datasheet.pdf",
                        null),
                new UbntStoreProductInfo(null, null, null)
        ));


        // Tag "xc"; three names including the id. Store info empty.
        res.add(new UbntProduct(
                "PS-5AC",
                new String[]{"PrismStation 5AC", "PS-5AC", "P5G"},
                "air_max", "ac5",
                new String[]{"xc"},
                null,
                new UbntProductImage(null, null, R.drawable.ps_5ac_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/PrismStation/PrismStation_5AC__QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/PrismStation/PrismStation_AC__DS.pdf",
                        "https://vendor.example/airmax/prismstation-ac/"),
                new UbntStoreProductInfo(null, null, null)
        ));

        // Its links, store URL and the 89f value are identical to the next entry. The extra name
        // string is what distinguishes it from that entry.
        res.add(new UbntProduct(
                "R2N-GPS",
                new String[]{"Rocket M2", "Rocket M2 GPS"},
                "air_max", "m2",
                new String[]{"xm"},
                null,
                new UbntProductImage(null, null, R.drawable.r2n_gps_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/Rocket_M/RocketM_Series_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/rocketm/RocketM_DS.pdf",
                        "https://vendor.example/airmax/rocketm/"),
                new UbntStoreProductInfo("https://store.vendor.example/products/rocket-m2", 89f, null)
        ));

        // Same data as the entry above minus its second name string.
        res.add(new UbntProduct(
                "R2N",
                new String[]{"Rocket M2"},
                "air_max", "m2",
                new String[]{"xm"},
                null,
                new UbntProductImage(null, null, R.drawable.r2n_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/Rocket_M/RocketM_Series_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/rocketm/RocketM_DS.pdf",
                        "https://vendor.example/airmax/rocketm/"),
                new UbntStoreProductInfo("https://store.vendor.example/products/rocket-m2", 89f, null)
        ));

        // The tag array holds "ti" and "xw"; page slot null and store info empty.
        res.add(new UbntProduct(
                "R2T",
                new String[]{"Rocket M2 Titanium"},
                "air_max", "m2",
                new String[]{"ti", "xw"},
                null,
                new UbntProductImage(null, null, R.drawable.r2t_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/Rocket_TI/Rocket_M_Ti_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/rocketm/RocketM_DS.pdf",
                        null),
                new UbntStoreProductInfo(null, null, null)
        ));

        // Category ends "m3"; null store URL with numeric value 179f, the same as the next entry.
        res.add(new UbntProduct(
                "RM3-GPS",
                new String[]{"Rocket M3", "Rocket M3 GPS"},
                "air_max", "m3",
                new String[]{"xm"},
                null,
                new UbntProductImage(null, null, R.drawable.rm3_gps_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/Rocket_M/RocketM_Series_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/rocketm/RocketM_DS.pdf",
                        "https://vendor.example/airmax/rocketm/"),
                new UbntStoreProductInfo(null, 179f, null)
        ));

        // Copy of the entry above apart from the id, drawable and single name.
        res.add(new UbntProduct(
                "RM3",
                new String[]{"Rocket M3"},
                "air_max", "m3",
                new String[]{"xm"},
                null,
                new UbntProductImage(null, null, R.drawable.rm3_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/Rocket_M/RocketM_Series_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/rocketm/RocketM_DS.pdf",
                        "https://vendor.example/airmax/rocketm/"),
                new UbntStoreProductInfo(null, 179f, null)
        ));

        // Category ends "m365"; null store URL with value 179f, mirrored by the next entry.
        res.add(new UbntProduct(
                "R36-GPS",
                new String[]{"Rocket M365", "Rocket M365 GPS"},
                "air_max", "m365",
                new String[]{"xm"},
                null,
                new UbntProductImage(null, null, R.drawable.r36_gps_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/Rocket_M/RocketM_Series_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/rocketm/RocketM_DS.pdf",
                        "https://vendor.example/airmax/rocketm/"),
                new UbntStoreProductInfo(null, 179f, null)
        ));

        // Same data as the entry above except the id, drawable and name array.
        res.add(new UbntProduct(
                "R36",
                new String[]{"Rocket M365"},
                "air_max", "m365",
                new String[]{"xm"},
                null,
                new UbntProductImage(null, null, R.drawable.r36_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/Rocket_M/RocketM_Series_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/rocketm/RocketM_DS.pdf",
                        "https://vendor.example/airmax/rocketm/"),
                new UbntStoreProductInfo(null, 179f, null)
        ));

        // Two tags, "xm" and "xw"; store URL and 89f are shared with the next entry.
        res.add(new UbntProduct(
                "R5N-GPS",
                new String[]{"Rocket M5", "Rocket M5 GPS"},
                "air_max", "m5",
                new String[]{"xm", "xw"},
                null,
                new UbntProductImage(null, null, R.drawable.r5n_gps_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/Rocket_M/RocketM_Series_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/rocketm/RocketM_DS.pdf",
                        "https://vendor.example/airmax/rocketm/"),
                new UbntStoreProductInfo("https://store.vendor.example/products/rocket-m5", 89f, null)
        ));


        // Identical to the entry above except the id, drawable and single name.
        res.add(new UbntProduct(
                "R5N",
                new String[]{"Rocket M5"},
                "air_max", "m5",
                new String[]{"xm", "xw"},
                null,
                new UbntProductImage(null, null, R.drawable.r5n_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/Rocket_M/RocketM_Series_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/rocketm/RocketM_DS.pdf",
                        "https://vendor.example/airmax/rocketm/"),
                new UbntStoreProductInfo("https://store.vendor.example/products/rocket-m5", 89f, null)
        ));

        // Tags "ti" and "xw" like the entry at 2254; page null and store info empty.
        res.add(new UbntProduct(
                "R5T-GPS",
                new String[]{"Rocket M5 Titanium", "Rocket M5 Titanium GPS"},
                "air_max", "m5",
                new String[]{"ti", "xw"},
                null,
                new UbntProductImage(null, null, R.drawable.r5t_gps_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/Rocket_TI/Rocket_M_Ti_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/rocketm/RocketM_DS.pdf",
                        null),
                new UbntStoreProductInfo(null, null, null)
        ));

        // Category ends "m6", found only on this entry; page null and store info empty.
        res.add(new UbntProduct(
                "R6N",
                new String[]{"Rocket M6"},
                "air_max", "m6",
                new String[]{"xm"},
                null,
                new UbntProductImage(null, null, R.drawable.r6n_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/Rocket_M/RocketM_Series_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/rocketm/RocketM_DS.pdf",
                        null),
                new UbntStoreProductInfo(null, null, null)
        ));

        // Category ends "m900"; store URL and 179f are shared with the next entry.
        res.add(new UbntProduct(
                "R9N-GPS",
                new String[]{"Rocket M900", "Rocket M900 GPS"},
                "air_max", "m900",
                new String[]{"xm"},
                null,
                new UbntProductImage(null, null, R.drawable.r9n_gps_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/Rocket_M/RocketM_Series_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/rocketm/RocketM_DS.pdf",
                        "https://vendor.example/airmax/rocketm/"),
                new UbntStoreProductInfo("https://store.vendor.example/products/rocket-m900", 179f, null)
        ));

        // Same data as the entry above apart from the id, drawable and name array.
        res.add(new UbntProduct(
                "R9N",
                new String[]{"Rocket M900"},
                "air_max", "m900",
                new String[]{"xm"},
                null,
                new UbntProductImage(null, null, R.drawable.r9n_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/Rocket_M/RocketM_Series_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/rocketm/RocketM_DS.pdf",
                        "https://vendor.example/airmax/rocketm/"),
                new UbntStoreProductInfo("https://store.vendor.example/products/rocket-m900", 179f, null)
        ));

        // Seven name strings, the longest name array in the list, including the id itself. Tag
        // "2xc"; numeric store value 209f.
        res.add(new UbntProduct(
                "R2AC",
                new String[]{"Rocket 2AC Prism", "Rocket 2AC", "Rocket 2AC Prism M", "R2AC-PRISM", "R2AC-PRISM-M", "R2AC", "R2C"},
                "air_max", "ac2",
                new String[]{"2xc"},
                null,
                new UbntProductImage(null, null, R.drawable.r2ac_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/Rocket_R2AC/Rocket_R2AC_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/RocketAC/Rocket_R2AC_DS.pdf",
                        "https://vendor.example/airmax/rocket-prism-ac/"),
                new UbntStoreProductInfo("https://store.vendor.example/products/rocket-2ac-prism", 209f, null)
        ));

        // Three names ending in a short code shared with the next four entries; tag "xc". Numeric
        // store value 135f.
        res.add(new UbntProduct(
                "R5AC-Lite",
                new String[]{"Rocket 5AC Lite", "R5AC-Lite", "R5C"},
                "air_max", "ac5",
                new String[]{"xc"},
                null,
                new UbntProductImage(null, null, R.drawable.r5ac_lite_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/RocketAC/Rocket_R5AC-Lite_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/RocketAC/Rocket5ac_DS.pdf",
                        "https://vendor.example/airmax/rocket-ac/"),
                new UbntStoreProductInfo("https://store.vendor.example/products/rocket-5ac-lite", 135f, null)
        ));

        // Five name strings; full links and empty store info.
        res.add(new UbntProduct(
                "R5AC-PRISM-M",
                new String[]{"Rocket 5AC Prism", "Rocket 5AC Prism M", "R5AC-PRISM", "R5AC-PRISM-M", "R5C"},
                "air_max", "ac5",
                new String[]{"xc"},
                null,
                new UbntProductImage(null, null, R.drawable.r5ac_prism_m_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/RocketAC/Rocket_R5AC-PRISM_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/RocketAC/Rocket_ac_Prism_DS.pdf",
                        "https://vendor.example/airmax/rocket-prism-ac/"),
                new UbntStoreProductInfo(null, null, null)
        ));

        // Datasheet slot null between a set guide and page; store info empty.
        res.add(new UbntProduct(
                "R5AC-PTMP",
                new String[]{"Rocket 5AC PTMP", "R5AC-PTMP", "R5C"},
                "air_max", "ac5",
                new String[]{"xc"},
                null,
                new UbntProductImage(null, null, R.drawable.r5ac_ptmp_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/RocketAC/Rocket_R5AC-PTMP_QSG.pdf",
                        null,
                        "https://vendor.example/airmax/rocket-ac/"),
                new UbntStoreProductInfo(null, null, null)
        ));

        // Same shape as the entry above: datasheet null and store info empty.
        res.add(new UbntProduct(
                "R5AC-PTP",
                new String[]{"Rocket 5AC PTP", "R5AC-PTP", "R5C"},
                "air_max", "ac5",
                new String[]{"xc"},
                null,
                new UbntProductImage(null, null, R.drawable.r5ac_ptp_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/RocketAC/Rocket_R5AC-PTP_QSG.pdf",
                        null,
                        "https://vendor.example/airmax/rocket-ac/"),
                new UbntStoreProductInfo(null, null, null)
        ));


        // Numeric store value 249f. The blank line and the closing parentheses spread over extra
        // lines belong to one expression, so this is still a single add call.
        res.add(new UbntProduct(
                "RP-5AC-Gen2",
                new String[]{"Rocket Prism 5AC Gen2", "RP-5AC-Gen2", "R5C"},
                "air_max", "ac5",
                new String[]{"xc"},
                null,
                new UbntProductImage(null, null, R.drawable.rp_5ac_gen2_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/RocketPrism_Gen2/Rocket_Prism_5AC-Gen2_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/RocketAC/Rocket_Prism_AC_Gen2_DS.pdf",
                        "https://vendor.example/airmax/rocket-prism-ac/"),
                new UbntStoreProductInfo("https://store.vendor.example/products/rocket-5ac-prism-gen2", 249f, null

                )));

        // Second category string is "installer" and the tag array holds a string equal to the id.
        // Store info empty.
        res.add(new UbntProduct(
                "UBI",
                new String[]{"Ubiquiti Installer"},
                "air_max", "installer",
                new String[]{"UBI"},
                null,
                new UbntProductImage(null, null, R.drawable.ubi_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/uinstaller/U-Installer_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/uinstaller/U-Installer__DS.pdf",
                        "https://vendor.example/accessories/u-installer/"),
                new UbntStoreProductInfo(null, null, null)
        ));

        // Category ends "m2" with tag "xm"; every ProductLinks and store slot is null.
        res.add(new UbntProduct(
                "LAP-HP",
                new String[]{"AirRouter HP"},
                "air_max", "m2",
                new String[]{"xm"},
                null,
                new UbntProductImage(null, null, R.drawable.lap_hp_nodpi),
                new ProductLinks(null, null, null),
                new UbntStoreProductInfo(null, null, null)
        ));

        // Same shape as the entry above: all links and store slots null.
        res.add(new UbntProduct(
                "LAP",
                new String[]{"AirRouter"},
                "air_max", "m2",
                new String[]{"xm"},
                null,
                new UbntProductImage(null, null, R.drawable.lap_nodpi),
                new ProductLinks(null, null, null),
                new UbntStoreProductInfo(null, null, null)
        ));

        // Starts a new family string with a null second category string and an empty tag array;
        // links and store info are null.
        res.add(new UbntProduct(
                "ACB",
                new String[]{"airCube"},
                "aircube", null,
                new String[]{},
                null,
                new UbntProductImage(null, null, R.drawable.acb_nodpi),
                new ProductLinks(null, null, null),
                new UbntStoreProductInfo(null, null, null)
        ));

        // Tag "acb"; numeric store value 79f with a store URL. Its id is the string held in the
        // third store slot of the entries at 1272 and 1287.
        res.add(new UbntProduct(
                "ACB-AC",
                new String[]{"airCube AC", "airCube"},
                "aircube", "ac",
                new String[]{"acb"},
                null,
                new UbntProductImage(null, null, R.drawable.acb_ac_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/airCube/airCube_AC_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/aircube/airCube_DS.pdf",
                        "https://vendor.example/accessories/aircube/"),
                new UbntStoreProductInfo("https://store.vendor.example/collections/wireless/products/aircube-ac-wifi-router", 79f, null)
        ));

        // Second category string "isp"; numeric store value 29f with a URL.
        res.add(new UbntProduct(
                "ACB-ISP",
                new String[]{"airCube ISP", "airCube"},
                "aircube", "isp",
                new String[]{"acb"},
                null,
                new UbntProductImage(null, null, R.drawable.acb_isp_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/airCube/airCube_ISP_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/aircube/airCube_DS.pdf",
                        "https://vendor.example/accessories/aircube/"),
                new UbntStoreProductInfo("https://store.vendor.example/collections/wireless/products/aircube-isp", 29f, null)
        ));

        // Same category pair and tag as the entry at 2542, but every ProductLinks and store slot
        // is null.
        res.add(new UbntProduct(
                "ACB-LOCO",
                new String[]{"airCube LOCO", "airCube"},
                "aircube", "ac",
                new String[]{"acb"},
                null,
                new UbntProductImage(null, null, R.drawable.acb_loco_nodpi),
                new ProductLinks(
                        null,
                        null,
                        null),
                new UbntStoreProductInfo(null, null, null)
        ));

        // Second category string "af" with an empty tag array; numeric store value 499f.
        res.add(new UbntProduct(
                "AF2X",
                new String[]{"airFiber 2X"},
                "air_fiber", "af",
                new String[0],
                null,
                new UbntProductImage(null, null, R.drawable.af2x_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/airfiber/airFiber_AF-2X_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/airfiber/airFiber_X_DS.pdf",
                        "https://vendor.example/airfiber/airfiberx/"),
                new UbntStoreProductInfo("https://store.vendor.example/collections/wireless/products/airfiber-2x", 499f, null)
        ));

        // Shares the datasheet and page with the entry above; numeric store value 799f.
        res.add(new UbntProduct(
                "AF3X",
                new String[]{"airFiber 3X"},
                "air_fiber", "af",
                new String[0],
                null,
                new UbntProductImage(null, null, R.drawable.af3x_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/airfiber/airFiber_AF-3X_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/airfiber/airFiber_X_DS.pdf",
                        "https://vendor.example/airfiber/airfiberx/"),
                new UbntStoreProductInfo("https://store.vendor.example/collections/wireless/products/airfiber-3x", 799f, null)
        ));

        // Its own datasheet string; numeric store value 399f with a URL.
        res.add(new UbntProduct(
                "AF4X",
                new String[]{"airFiber 4X"},
                "air_fiber", "af",
                new String[0],
                null,
                new UbntProductImage(null, null, R.drawable.af4x_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/airfiber/airFiber_AF-4X_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/airfiber/airFiber_AF-4X_DS.pdf",
                        "https://vendor.example/airfiber/airfiberx/"),
                new UbntStoreProductInfo("https://store.vendor.example/collections/wireless/products/airfiber-4x", 399f, null)
        ));

        // Null store URL with numeric value 399f; datasheet and page shared with the entries
        // above.
        res.add(new UbntProduct(
                "AF5X",
                new String[]{"airFiber 5X"},
                "air_fiber", "af",
                new String[0],
                null,
                new UbntProductImage(null, null, R.drawable.af5x_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/airfiber/airFiber_AF-5X_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/airfiber/airFiber_X_DS.pdf",
                        "https://vendor.example/airfiber/airfiberx/"),
                new UbntStoreProductInfo(null, 399f, null)
        ));

        // Category ends "af_ltu" with tag "af5xhd". It carries a factory/default BLE pair, the
        // only BLE array outside the earlier groups apart from the entry at 984. Numeric store
        // value 429f.
        res.add(new UbntProduct(
                "AF-5XHD",
                new String[]{"airFiber 5XHD"},
                "air_fiber", "af_ltu",
                new String[]{"af5xhd"},
                new BleService[]{
                        new BleService("b80661db-965a-4cf1-997e-5dc9df7985bb", BleServiceMode.parse("factory")),
                        new BleService("4898bbc2-1cfc-4b5a-aedc-5d9f228dbd2b", BleServiceMode.parse("default"))
                },
                new UbntProductImage(null, null, R.drawable.af_5xhd_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/airfiber/airFiber_AF-5XHD_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/airfiber/airFiber_5XHD_DS.pdf",
                        "https://vendor.example/airfiber/airfiber5xhd/"),
                new UbntStoreProductInfo("https://store.vendor.example/collections/wireless/products/airfiber-5xhd-1", 429f, null)
        ));

        // Same category pair and tag as the entry above but a null BLE array, so BLE data does not
        // follow from the tag. Numeric value 799f with a null URL.
        res.add(new UbntProduct(
                "AF-11FX",
                new String[]{"airFiber 11FX"},
                "air_fiber", "af_ltu",
                new String[]{"af5xhd"},
                null,
                new UbntProductImage(null, null, R.drawable.af_11fx_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/airfiber/airFiber_AF-11FX_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/airfiber/airFiber_AF-11FX_DS.pdf",
                        "https://vendor.example/airfiber/airfiber-11fx/"),
                new UbntStoreProductInfo(null, 799f, null)
        ));

        // Numeric store value 1497.5f; 1497.5 is exactly representable as a float, so no rounding
        // occurs.
        res.add(new UbntProduct(
                "AF24",
                new String[]{"airFiber 24", "airFiber 24G"},
                "air_fiber", "af",
                new String[0],
                null,
                new UbntProductImage(null, null, R.drawable.af24_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/airfiber/airFiber_AF24_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/airfiber/airFiber_DS.pdf",
                        "https://vendor.example/airfiber/airfiber24/"),
                new UbntStoreProductInfo("https://store.vendor.example/collections/wireless/products/airfiber", 1497.5f, null)
        ));

        // Numeric store value 3f with a store URL; its datasheet is shared with the entry above
        // and the two that follow.
        res.add(new UbntProduct(
                "AF24HD",
                new String[]{"airFiber 24HD"},
                "air_fiber", "af",
                new String[0],
                null,
                new UbntProductImage(null, null, R.drawable.af24hd_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/airfiber/airFiber_AF-24HD_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/airfiber/airFiber_DS.pdf",
                        "https://vendor.example/airfiber/airfiber24-hd/"),
                new UbntStoreProductInfo("https://store.vendor.example/collections/wireless/products/airfiber-24hd", 3f, null)
        ));

        // Its guide string is shared with the next entry; numeric store value 999f.
        res.add(new UbntProduct(
                "AF5",
                new String[]{"airFiber 5"},
                "air_fiber", "af",
                new String[0],
                null,
                new UbntProductImage(null, null, R.drawable.af5_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/airfiber/airFiber_AF5_AF5U_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/airfiber/airFiber_DS.pdf",
                        "https://vendor.example/airfiber/airfiber5/"),
                new UbntStoreProductInfo("https://store.vendor.example/collections/wireless/products/airfiber5", 999f, null)
        ));

        // Same guide, datasheet and page strings and the same 999f value as the entry above, with
        // its own store URL.
        res.add(new UbntProduct(
                "AF5U",
                new String[]{"airFiber 5U"},
                "air_fiber", "af",
                new String[0],
                null,
                new UbntProductImage(null, null, R.drawable.af5u_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/airfiber/airFiber_AF5_AF5U_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/airfiber/airFiber_DS.pdf",
                        "https://vendor.example/airfiber/airfiber5/"),
                new UbntStoreProductInfo("https://store.vendor.example/collections/wireless/products/airfiber5u", 999f, null)
        ));

        // Category ends "af_ltu" with tag "afltu"; every link and store slot is null.
        res.add(new UbntProduct(
                "AF-LTU",
                new String[]{"airFiber LTU"},
                "air_fiber", "af_ltu",
                new String[]{"afltu"},
                null,
                new UbntProductImage(null, null, R.drawable.af_ltu_nodpi),
                new ProductLinks(null, null, null),
                new UbntStoreProductInfo(null, null, null)
        ));

        // Empty tag array; no links, but a store URL with numeric value 399f.
        res.add(new UbntProduct(
                "LTU-ROCKET",
                new String[]{"LTU ROCKET"},
                "air_fiber", "af_ltu",
                new String[]{},
                null,
                new UbntProductImage(null, null, R.drawable.ltu_rocket_nodpi),
                new ProductLinks(null, null, null),
                new UbntStoreProductInfo("https://store.vendor.example/collections/early-access/products/ltu-rocket-beta", 399f, null)
        ));

        // Two name strings; no links; the store URL is set while the numeric slot is null.
        res.add(new UbntProduct(
                "LTU-Pro",
                new String[]{"LTU Pro", "LTU-LR"},
                "air_fiber", "af_ltu",
                new String[]{},
                null,
                new UbntProductImage(null, null, R.drawable.ltu_pro_nodpi),
                new ProductLinks(null, null, null),
                new UbntStoreProductInfo("https://store.vendor.example/collections/early-access/products/ltu-pro-beta", null, null)
        ));

        // Empty tag array with every link and store slot null.
        res.add(new UbntProduct(
                "LTU-Lite",
                new String[]{"LTU Lite"},
                "air_fiber", "af_ltu",
                new String[]{},
                null,
                new UbntProductImage(null, null, R.drawable.ltu_lite_nodpi),
                new ProductLinks(null, null, null),
                new UbntStoreProductInfo(null, null, null)
        ));

        // Returns to the family string of the earlier wireless entries with category "ac60"; links
        // null, store URL and numeric value 258f set.
        res.add(new UbntProduct(
                "GBE",
                new String[]{"GigaBEAM"},
                "air_max", "ac60",
                new String[]{},
                null,
                new UbntProductImage(null, null, R.drawable.gbe_nodpi),
                new ProductLinks(null, null, null),
                new UbntStoreProductInfo("https://store.vendor.example/collections/early-access/products/gbe-beta", 258f, null)
        ));

        // Same category pair as the entry above; all link and store slots null.
        res.add(new UbntProduct(
                "GBE-LR",
                new String[]{"GigaBEAM LR"},
                "air_max", "ac60",
                new String[]{},
                null,
                new UbntProductImage(null, null, R.drawable.gbe_lr_nodpi),
                new ProductLinks(null, null, null),
                new UbntStoreProductInfo(null, null, null)
        ));


        // Second category string "af60"; second name equals the id. All link and store slots are
        // null.
        res.add(new UbntProduct(
                "AF60",
                new String[]{"airFiber 60", "AF60"},
                "air_fiber", "af60",
                new String[0],
                null,
                new UbntProductImage(null, null, R.drawable.af60_nodpi),
                new ProductLinks(null, null, null),
                new UbntStoreProductInfo(null, null, null)
        ));

        //edgemax routers
        res.add(new UbntProduct(
                "EP-R6",
                new String[]{"EdgePoint R6", "EdgePoint Router 6-Port"},
                "edge_max", "edge_point",
                new String[]{"e50"},
                null,
                new UbntProductImage(null, null, R.drawable.ep_r6_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/edgemax/EdgePoint_EP-R6_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/edgemax/EdgePoint_DS.pdf",
                        "https://vendor.example/edgemax/edgepoint/"),
                new UbntStoreProductInfo("https://store.vendor.example/collections/routing-switching/products/edgepoint-r6", 125f, null)
        ));

        // Tag "e200"; full links and empty store info. Shares its datasheet and page strings with
        // the entry before it.
        res.add(new UbntProduct(
                "EP-R8",
                new String[]{"EdgePoint R8", "EdgePoint Router 8-Port"},
                "edge_max", "edge_point",
                new String[]{"e200"},
                null,
                new UbntProductImage(null, null, R.drawable.ep_r8_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/edgemax/EdgePoint_EP-R8_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/edgemax/EdgePoint_DS.pdf",
                        "https://vendor.example/edgemax/edgepoint/"),
                new UbntStoreProductInfo(null, null, null)
        ));

        // Empty tag array, written as new String[]{}; numeric store value 479f with a URL.
        res.add(new UbntProduct(
                "EP-S16",
                new String[]{"EdgePoint S16"},
                "edge_max", "edge_point",
                new String[]{},
                null,
                new UbntProductImage(null, null, R.drawable.ep_s16_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/edgemax/EdgePoint_EP-S16_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/edgemax/EdgePoint_DS.pdf",
                        "https://vendor.example/edgemax/edgepoint/"),
                new UbntStoreProductInfo("https://store.vendor.example/collections/routing-switching/products/edgepoint-s16", 479f, null)
        ));


        // Tag "e300"; numeric store value 199f with a URL.
        res.add(new UbntProduct(
                "ER-4",
                new String[]{"EdgeRouter 4"},
                "edge_max", "edge_router",
                new String[]{"e300"},
                null,
                new UbntProductImage(null, null, R.drawable.er_4_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/edgemax/EdgeRouter_ER-4__QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/edgemax/EdgeRouter_ER-4_DS.pdf",
                        "https://vendor.example/edgemax/edgerouter-4/"),
                new UbntStoreProductInfo("https://store.vendor.example/collections/routing-switching/products/edgerouter-4", 199f, null)
        ));

        // Tag "e300"; numeric store value 239f.
        res.add(new UbntProduct(
                "ER-6P",
                new String[]{"EdgeRouter 6P"},
                "edge_max", "edge_router",
                new String[]{"e300"},
                null,
                new UbntProductImage(null, null, R.drawable.er_6p_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/edgemax/EdgeRouter_ER-6P_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/edgemax/EdgeRouter_ER-4_ER-6P_DS.pdf",
                        "https://vendor.example/edgemax/edgerouter-6p/"),
                new UbntStoreProductInfo("https://store.vendor.example/collections/routing-switching/products/edgerouter-6-port", 239f, null)
        ));

        // Tag "e200"; second name string is a generic family name. Numeric store value 329f.
        res.add(new UbntProduct(
                "ER-8",
                new String[]{"EdgeRouter 8", "EdgeRouter"},
                "edge_max", "edge_router",
                new String[]{"e200"},
                null,
                new UbntProductImage(null, null, R.drawable.er_8_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/edgemax/EdgeRouter_ER-8_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/edgemax/EdgeRouter_DS.pdf",
                        "https://vendor.example/edgemax/edgerouter/"),
                new UbntStoreProductInfo("https://store.vendor.example/collections/routing-switching/products/edgerouter-8", 329f, null)
        ));

        // Tag "e1000", the only entry with it; numeric store value 1599f.
        res.add(new UbntProduct(
                "ER-8-XG",
                new String[]{"EdgeRouter Infinity"},
                "edge_max", "edge_router",
                new String[]{"e1000"},
                null,
                new UbntProductImage(null, null, R.drawable.er_8_xg_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/edgemax/EdgeRouter_ER-8-XG_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/edgemax/EdgeRouter_ER-8-XG_DS.pdf",
                        "https://vendor.example/edgemax/edgerouter-infinity/"),
                new UbntStoreProductInfo("https://store.vendor.example/products/edgerouter-8-xg", 1599f, null)
        ));

        // Tag "e50"; guide and page strings carry a host prefix and no file extension. Numeric
        // store value 109f.
        res.add(new UbntProduct(
                "ER-10X",
                new String[]{"EdgeRouter 10X"},
                "edge_max", "edge_router",
                new String[]{"e50"},
                null,
                new UbntProductImage(null, null, R.drawable.er_10x_nodpi),
                new ProductLinks(
                        "https://www.vendor.example/downloads/qsg/er-10x",
                        "https://dl.legacy-vendor.example/datasheets/edgemax/EdgeRouter_DS.pdf",
                        "https://www.vendor.example/edgemax/edgerouter-10x/"),
                new UbntStoreProductInfo("https://store.vendor.example/collections/routing-switching/products/edgerouter-10x", 109f, null)
        ));

        // Tag "e300"; numeric store value 249f. Its page string is reused by the next entry.
        res.add(new UbntProduct(
                "ER-12",
                new String[]{"EdgeRouter 12"},
                "edge_max", "edge_router",
                new String[]{"e300"},
                null,
                new UbntProductImage(null, null, R.drawable.er_12_nodpi),
                new ProductLinks(
                        "https://www.vendor.example/downloads/qsg/er-12",
                        "https://dl.legacy-vendor.example/datasheets/edgemax/EdgeRouter_DS.pdf",
                        "https://www.vendor.example/edgemax/edgerouter-12/"),
                new UbntStoreProductInfo("https://store.vendor.example/collections/routing-switching/products/edgerouter-12", 249f, null)
        ));

        // Same page string as the entry above with its own guide; numeric store value 299f.
        res.add(new UbntProduct(
                "ER-12P",
                new String[]{"EdgeRouter 12P"},
                "edge_max", "edge_router",
                new String[]{"e300"},
                null,
                new UbntProductImage(null, null, R.drawable.er_12p_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/edgemax/EdgeRouter_ER-12P_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/edgemax/EdgeRouter_DS.pdf",
                        "https://www.vendor.example/edgemax/edgerouter-12/"),
                new UbntStoreProductInfo("https://store.vendor.example/collections/routing-switching/products/edgerouter-12p", 299f, null)
        ));

        // Tag "e50"; datasheet shared with the next entry; numeric store value 49f.
        res.add(new UbntProduct(
                "ER-X",
                new String[]{"EdgeRouter X"},
                "edge_max", "edge_router",
                new String[]{"e50"},
                null,
                new UbntProductImage(null, null, R.drawable.er_x_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/edgemax/EdgeRouter_ER-X_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/edgemax/EdgeRouter_X_DS.pdf",
                        "https://vendor.example/edgemax/edgerouter-x/"),
                new UbntStoreProductInfo("https://store.vendor.example/collections/routing-switching/products/edgerouter-x", 49f, null)
        ));

        // Same datasheet as the entry above; numeric store value 79f.
        res.add(new UbntProduct(
                "ER-X-SFP",
                new String[]{"EdgeRouter X SFP"},
                "edge_max", "edge_router",
                new String[]{"e50"},
                null,
                new UbntProductImage(null, null, R.drawable.er_x_sfp_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/edgemax/EdgeRouter_ER-X-SFP_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/edgemax/EdgeRouter_X_DS.pdf",
                        "https://vendor.example/edgemax/edgerouter-x-sfp/"),
                new UbntStoreProductInfo("https://store.vendor.example/collections/routing-switching/products/edgerouter-x-sfp", 79f, null)
        ));

        // Tag "e100"; two name strings; numeric store value 99f.
        res.add(new UbntProduct(
                "ERLite-3",
                new String[]{"EdgeRouter Lite", "EdgeRouter Lite 3-Port"},
                "edge_max", "edge_router",
                new String[]{"e100"},
                null,
                new UbntProductImage(null, null, R.drawable.erlite_3_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/edgemax/EdgeRouter_Lite_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/edgemax/EdgeRouter_DS.pdf",
                        "https://vendor.example/edgemax/edgerouter-lite/"),
                new UbntStoreProductInfo("https://store.vendor.example/collections/routing-switching/products/edgerouter-lite", 99f, null)
        ));

        // Three name strings with the same tag as the entry above; numeric store value 175f.
        res.add(new UbntProduct(
                "ERPoe-5",
                new String[]{"EdgeRouter 5 PoE", "EdgeRouter PoE 5-Port", "EdgeRouter PoE"},
                "edge_max", "edge_router",
                new String[]{"e100"},
                null,
                new UbntProductImage(null, null, R.drawable.erpoe_5_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/edgemax/EdgeRouter_PoE_5_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/edgemax/EdgeRouter_DS.pdf",
                        "https://vendor.example/edgemax/edgerouter-poe/"),
                new UbntStoreProductInfo("https://store.vendor.example/collections/routing-switching/products/edgerouter-poe", 175f, null)
        ));

        // Tag "e200" and three name strings; store URL null with numeric value 369f.
        res.add(new UbntProduct(
                "ERPro-8",
                new String[]{"EdgeRouter 8 PRO", "EdgeRouter Pro 8-Port", "EdgeRouter Pro"},
                "edge_max", "edge_router",
                new String[]{"e200"},
                null,
                new UbntProductImage(null, null, R.drawable.erpro_8_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/edgemax/EdgeRouter_ERPro-8_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/edgemax/EdgeRouter_DS.pdf",
                        "https://vendor.example/edgemax/edgerouter-pro/"),
                new UbntStoreProductInfo(null, 369f, null)
        ));

        //edgemax switches
        res.add(new UbntProduct(
                "ES-8-150W",
                new String[]{"EdgeSwitch 8 150W", "EdgeSwitch 8-Port 150W"},
                "edge_max", "edge_switch",
                new String[]{"eswh"},
                null,
                new UbntProductImage(null, null, R.drawable.es_8_150w_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/edgemax/EdgeSwitch_ES-8-150W_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/edgemax/EdgeSwitch_DS.pdf",
                        "https://vendor.example/edgemax/edgeswitch-8-150w/"),
                new UbntStoreProductInfo("https://store.vendor.example/collections/routing-switching/products/edgeswitch-8-150w", 199f, null)
        ));

        // Tag "eswh" and its own datasheet; numeric store value 219f.
        res.add(new UbntProduct(
                "ES-12F",
                new String[]{"EdgeSwitch 12 Fiber"},
                "edge_max", "edge_switch",
                new String[]{"eswh"},
                null,
                new UbntProductImage(null, null, R.drawable.es_12f_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/edgemax/EdgeSwitch_ES-12F_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/edgemax/EdgeSwitch_ES-12F_DS.pdf",
                        "https://vendor.example/edgemax/edgeswitch-12f/"),
                new UbntStoreProductInfo("https://store.vendor.example/collections/routing-switching/products/edgeswitch-12f", 219f, null)
        ));

        // Datasheet and page are shared with several later entries; numeric store value 299f.
        res.add(new UbntProduct(
                "ES-16-150W",
                new String[]{"EdgeSwitch 16 150W", "EdgeSwitch 16-Port 150W"},
                "edge_max", "edge_switch",
                new String[]{"eswh"},
                null,
                new UbntProductImage(null, null, R.drawable.es_16_150w_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/edgemax/EdgeSwitch_ES-16-150W_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/edgemax/EdgeSwitch_DS.pdf",
                        "https://vendor.example/edgemax/edgeswitch/"),
                new UbntStoreProductInfo("https://store.vendor.example/collections/routing-switching/products/edgeswitch-16-150w", 299f, null)
        ));

        // Tag "esgh" rather than "eswh", although the category pair matches its neighbours.
        // Numeric store value 599f.
        res.add(new UbntProduct(
                "ES-16-XG",
                new String[]{"EdgeSwitch 16 XG", "EdgeSwitch 16-Port XG"},
                "edge_max", "edge_switch",
                new String[]{"esgh"},
                null,
                new UbntProductImage(null, null, R.drawable.es_16_xg_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/edgemax/EdgeSwitch_ES-16-XG_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/edgemax/EdgeSwitch_ES-16-XG_DS.pdf",
                        "https://vendor.example/edgemax/edgeswitch-16-xg/"),
                new UbntStoreProductInfo("https://store.vendor.example/collections/routing-switching/products/edgeswitch-16-xg", 599f, null)
        ));

        // Its guide string is shared with the next entry; numeric store value 399f.
        res.add(new UbntProduct(
                "ES-24-250W",
                new String[]{"EdgeSwitch 24 250W", "EdgeSwitch 24-Port 250W"},
                "edge_max", "edge_switch",
                new String[]{"eswh"},
                null,
                new UbntProductImage(null, null, R.drawable.es_24_250w_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/edgemax/EdgeSwitch_ES-24_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/edgemax/EdgeSwitch_DS.pdf",
                        "https://vendor.example/edgemax/edgeswitch/"),
                new UbntStoreProductInfo("https://store.vendor.example/collections/routing-switching/products/edgeswitch-24-250w", 399f, null)
        ));

        // Same guide, datasheet and page as the entry above; numeric store value 545f.
        res.add(new UbntProduct(
                "ES-24-500W",
                new String[]{"EdgeSwitch 24 500W", "EdgeSwitch 24-Port 500W"},
                "edge_max", "edge_switch",
                new String[]{"eswh"},
                null,
                new UbntProductImage(null, null, R.drawable.es_24_500w_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/edgemax/EdgeSwitch_ES-24_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/edgemax/EdgeSwitch_DS.pdf",
                        "https://vendor.example/edgemax/edgeswitch/"),
                new UbntStoreProductInfo("https://store.vendor.example/collections/routing-switching/products/edgeswitch-24-500w", 545f, null)
        ));

        // Its datasheet and page strings are shared with the entry at 3144; numeric store value
        // 215f.
        res.add(new UbntProduct(
                "ES-24-Lite",
                new String[]{"EdgeSwitch 24 Lite", "EdgeSwitch 24-Port Lite"},
                "edge_max", "edge_switch",
                new String[]{"eswh"},
                null,
                new UbntProductImage(null, null, R.drawable.es_24_lite_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/edgemax/EdgeSwitch_ES-24-Lite_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/edgemax/EdgeSwitch_Lite_DS.pdf",
                        "https://vendor.example/edgemax/edgeswitch-lite/"),
                new UbntStoreProductInfo("https://store.vendor.example/collections/routing-switching/products/edgeswitch-24-lite", 215f, null)
        ));

        // Its guide string is shared with the next entry; numeric store value 799f.
        res.add(new UbntProduct(
                "ES-48-500W",
                new String[]{"EdgeSwitch 48 500W", "EdgeSwitch 48-Port 500W"},
                "edge_max", "edge_switch",
                new String[]{"eswh"},
                null,
                new UbntProductImage(null, null, R.drawable.es_48_500w_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/edgemax/EdgeSwitch_ES-48_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/edgemax/EdgeSwitch_DS.pdf",
                        "https://vendor.example/edgemax/edgeswitch/"),
                new UbntStoreProductInfo("https://store.vendor.example/collections/routing-switching/products/edgeswitch-48-500w", 799f, null)
        ));

        // Same links as the entry above; numeric store value 999f.
        res.add(new UbntProduct(
                "ES-48-750W",
                new String[]{"EdgeSwitch 48 750W", "EdgeSwitch 48-Port 750W"},
                "edge_max", "edge_switch",
                new String[]{"eswh"},
                null,
                new UbntProductImage(null, null, R.drawable.es_48_750w_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/edgemax/EdgeSwitch_ES-48_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/edgemax/EdgeSwitch_DS.pdf",
                        "https://vendor.example/edgemax/edgeswitch/"),
                new UbntStoreProductInfo("https://store.vendor.example/collections/routing-switching/products/edgeswitch-48-750w", 999f, null)
        ));

        // Same datasheet and page strings as the entry at 3102; numeric store value 415f.
        res.add(new UbntProduct(
                "ES-48-Lite",
                new String[]{"EdgeSwitch 48 Lite", "EdgeSwitch 48-Port Lite"},
                "edge_max", "edge_switch",
                new String[]{"eswh"},
                null,
                new UbntProductImage(null, null, R.drawable.es_48_lite_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/edgemax/EdgeSwitch_ES-48-Lite_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/edgemax/EdgeSwitch_Lite_DS.pdf",
                        "https://vendor.example/edgemax/edgeswitch-lite/"),
                new UbntStoreProductInfo("https://store.vendor.example/collections/routing-switching/products/edgeswitch-48-lite", 415f, null)
        ));


        //edgemax X switches
        res.add(new UbntProduct(
                "ES-10X",
                new String[]{"EdgeSwitch 10X"},
                "edge_max", "edge_switch_x",
                new String[]{"esx"},
                null,
                new UbntProductImage(null, null, R.drawable.es_10x_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/edgemax/ES-10X_QSG.pdf",
                        "https://dl.legacy-vendor.example/ds/edgeswitch_x_ds",
                        "https://www.vendor.example/edgemax/edgeswitch-10x"),
                new UbntStoreProductInfo("https://store.vendor.example/collections/routing-switching/products/edgeswitch-10x", 115f, null)
        ));

        // Tag "esx"; shares the datasheet string with the entry above; numeric store value 129f.
        res.add(new UbntProduct(
                "ES-10XP",
                new String[]{"EdgeSwitch 10XP"},
                "edge_max", "edge_switch_x",
                new String[]{"esx"},
                null,
                new UbntProductImage(null, null, R.drawable.es_10xp_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/edgemax/ES-10XP_QSG.pdf",
                        "https://dl.legacy-vendor.example/ds/edgeswitch_x_ds",
                        "https://www.vendor.example/edgemax/edgeswitch-10xp"),
                new UbntStoreProductInfo("https://store.vendor.example/collections/routing-switching/products/edgeswitch-10xp-1", 129f, null)
        ));


        // toughswitch
        res.add(new UbntProduct(
                "TSW-5-POE",
                new String[]{"EdgeSwitch 5XP", "TOUGHSwitch 5 PoE"},
                "edge_max", "toughswitch",
                new String[]{"esxp"},
                null,
                new UbntProductImage(null, null, R.drawable.tsw_5_poe_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/edgemax/EdgeSwitch_ES-5XP_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/edgemax/EdgeSwitch_XP_DS.pdf",
                        "https://vendor.example/edgemax/edgeswitch-xp/"),
                new UbntStoreProductInfo(null, null, null)
        ));

        // Its first name string matches the entry above, and so do its links and empty store info;
        // tag "esxp".
        res.add(new UbntProduct(
                "TSW-PoE",
                new String[]{"EdgeSwitch 5XP", "TOUGHSwitch PoE"},
                "edge_max", "toughswitch",
                new String[]{"esxp"},
                null,
                new UbntProductImage(null, null, R.drawable.tsw_poe_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/edgemax/EdgeSwitch_ES-5XP_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/edgemax/EdgeSwitch_XP_DS.pdf",
                        "https://vendor.example/edgemax/edgeswitch-xp/"),
                new UbntStoreProductInfo(null, null, null)
        ));

        // Its guide string is shared with the next two entries; store info empty.
        res.add(new UbntProduct(
                "TSW-8-POE",
                new String[]{"EdgeSwitch 8XP", "TOUGHSwitch 8 PoE"},
                "edge_max", "toughswitch",
                new String[]{"esxp"},
                null,
                new UbntProductImage(null, null, R.drawable.tsw_8_poe_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/edgemax/EdgeSwitch_ES-8XP_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/edgemax/EdgeSwitch_XP_DS.pdf",
                        "https://vendor.example/edgemax/edgeswitch-xp/"),
                new UbntStoreProductInfo(null, null, null)
        ));

        // Same links as the entry above; the blank line before the closing parenthesis is only
        // whitespace.
        res.add(new UbntProduct(
                "TSW-8",
                new String[]{"EdgeSwitch 8XP", "TOUGHSwitch 8"},
                "edge_max", "toughswitch",
                new String[]{"esxp"},
                null,
                new UbntProductImage(null, null, R.drawable.tsw_8_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/edgemax/EdgeSwitch_ES-8XP_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/edgemax/EdgeSwitch_XP_DS.pdf",
                        "https://vendor.example/edgemax/edgeswitch-xp/"),
                new UbntStoreProductInfo(null, null, null)

        ));

        // The id contains a space, so any use of it as a single token must keep the space intact.
        // Same links as the two entries above.
        res.add(new UbntProduct(
                "TSW-PoE PRO",
                new String[]{"EdgeSwitch 8XP", "TOUGHSwitch PoE PRO"},
                "edge_max", "toughswitch",
                new String[]{"esxp"},
                null,
                new UbntProductImage(null, null, R.drawable.tsw_poe_pro_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/edgemax/EdgeSwitch_ES-8XP_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/edgemax/EdgeSwitch_XP_DS.pdf",
                        "https://vendor.example/edgemax/edgeswitch-xp/"),
                new UbntStoreProductInfo(null, null, null)
        ));


//edgeswitch XP
        res.add(new UbntProduct(
                "ES-16XP",
                new String[]{"EdgeSwitch 16XP"},
                "edge_max", "toughswitch",
                new String[]{"esxp"},
                null,
                new UbntProductImage(null, null, R.drawable.es_16xp_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/edgemax/EdgeSwitch_ES-16XP_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/edgemax/EdgeSwitch_XP_DS.pdf",
                        "https://www.legacy-vendor.example/edgemax/edgeswitch-xp/"),

                new UbntStoreProductInfo(null, null, null)
        ));

        //universal fiber
        res.add(new UbntProduct(
                "UFNG",
                new String[]{"UFiber NanoG", "UFiber Nano G", "U-Fiber Nano G", "UFiber Nano"},
                "ufiber", "onu",
                new String[]{},
                null,
                new UbntProductImage(null, null, R.drawable.ufng_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/ufiber/UF-Nano_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/ufiber/UFiber_GPON_DS.pdf",
                        "https://vendor.example/ufiber/ufiber-nano-g/"),
                new UbntStoreProductInfo("https://store.vendor.example/collections/routing-switching/products/ufiber-nano-g", 69f, null)
        ));

        // Second category string "onu" with an empty tag array; numeric store value 49f.
        res.add(new UbntProduct(
                "UF-LO",
                new String[]{"UFiber Loco"},
                "ufiber", "onu",
                new String[]{},
                null,
                new UbntProductImage(null, null, R.drawable.uf_lo_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/ufiber/UF-LOCO_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/ufiber/UFiber_GPON_DS.pdf",
                        "https://vendor.example/ufiber/ufiber-loco/"),
                new UbntStoreProductInfo("https://store.vendor.example/collections/routing-switching/products/ufiber-loco", 49f, null)
        ));

        // Second category string "onu_wifi"; links without file extensions; numeric store value
        // 69f.
        res.add(new UbntProduct(
                "UF-WIFI",
                new String[]{"UFiber WiFi"},
                "ufiber", "onu_wifi",
                new String[]{},
                null,
                new UbntProductImage(null, null, R.drawable.uf_wifi_nodpi),
                new ProductLinks(
                        "https://dl.vendor.example/qsg/UF-WIFI",
                        "https://dl.legacy-vendor.example/ds/uf_gpon",
                        "https://www.vendor.example/ufiber/ufiber-wifi"),
                new UbntStoreProductInfo("https://store.vendor.example/collections/routing-switching/products/ufiber-wifi", 69f, null)
        ));


        // Second category string "olt"; numeric store value 999f.
        res.add(new UbntProduct(
                "UF-OLT4",
                new String[]{"UFiber OLT 4"},
                "ufiber", "olt",
                new String[]{},
                null,
                new UbntProductImage(null, null, R.drawable.uf_olt4_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/ufiber/UF-OLT-4_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/ufiber/UFiber_GPON_DS.pdf",
                        "https://vendor.example/ufiber/ufiber-olt-4/"),
                new UbntStoreProductInfo("https://store.vendor.example/collections/routing-switching/products/ufiber-4-olt", 999f, null)
        ));


        // Same category pair as the entry above; numeric store value 1499f.
        res.add(new UbntProduct(
                "UF-OLT",
                new String[]{"UFiber OLT"},
                "ufiber", "olt",
                new String[]{},
                null,
                new UbntProductImage(null, null, R.drawable.uf_olt_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/ufiber/UF-OLT_QSG.pdf",
                        "https://dl.legacy-vendor.example/datasheets/ufiber/UFiber_GPON_DS.pdf",
                        "https://vendor.example/ufiber/ufiber-olt/"),
                new UbntStoreProductInfo("https://store.vendor.example/collections/routing-switching/products/ufiber-olt", 1499f, null)
        ));

        // mFi devices have no product image
        res.add(new UbntProduct(
                "M2M",
                new String[]{"mPort", "mFi mPort"},
                "mfi", null,
                new String[]{},
                null,
                new UbntProductImage(null, null, null),
                new ProductLinks(
                        null,
                        null,
                        null),
                new UbntStoreProductInfo(null, null, null)
        ));

        // Its image is built from three nulls, as in the entry above, so UbntProductImage's third
        // parameter accepts null and the drawable ids passed elsewhere are boxed integers. Links
        // and store info are all null.
        res.add(new UbntProduct(
                "M2S",
                new String[]{"mPort Serial", "mFi mPort Serial"},
                "mfi", null,
                new String[]{},
                null,
                new UbntProductImage(null, null, null),
                new ProductLinks(
                        null,
                        null,
                        null),
                new UbntStoreProductInfo(null, null, null)
        ));

        // Same all-null shape as the entries above, with a second category string of null.
        res.add(new UbntProduct(
                "P8U",
                new String[]{"mPower Pro", "mFi mPower Pro"},
                "mfi", null,
                new String[]{},
                null,
                new UbntProductImage(null, null, null),
                new ProductLinks(
                        null,
                        null,
                        null),
                new UbntStoreProductInfo(null, null, null)
        ));

        // Its name array is identical to the entry above, so only the id separates the two.
        res.add(new UbntProduct(
                "P6E",
                new String[]{"mPower Pro", "mFi mPower Pro"},
                "mfi", null,
                new String[]{},
                null,
                new UbntProductImage(null, null, null),
                new ProductLinks(
                        null,
                        null,
                        null),
                new UbntStoreProductInfo(null, null, null)
        ));

        // Same all-null image, link and store data; its names are shared with the next entry.
        res.add(new UbntProduct(
                "P3U",
                new String[]{"mPower", "mFi mPower"},
                "mfi", null,
                new String[]{},
                null,
                new UbntProductImage(null, null, null),
                new ProductLinks(
                        null,
                        null,
                        null),
                new UbntStoreProductInfo(null, null, null)
        ));

        // Names identical to the entry above; every other slot is null.
        res.add(new UbntProduct(
                "P3E",
                new String[]{"mPower", "mFi mPower"},
                "mfi", null,
                new String[]{},
                null,
                new UbntProductImage(null, null, null),
                new ProductLinks(
                        null,
                        null,
                        null),
                new UbntStoreProductInfo(null, null, null)
        ));

        // Same all-null shape; its name array is repeated by the next entry.
        res.add(new UbntProduct(
                "P1U",
                new String[]{"mPower mini", "mFi mPower mini"},
                "mfi", null,
                new String[]{},
                null,
                new UbntProductImage(null, null, null),
                new ProductLinks(
                        null,
                        null,
                        null),
                new UbntStoreProductInfo(null, null, null)
        ));

        // Name array identical to the entry above; only the id differs.
        res.add(new UbntProduct(
                "P1E",
                new String[]{"mPower mini", "mFi mPower mini"},
                "mfi", null,
                new String[]{},
                null,
                new UbntProductImage(null, null, null),
                new ProductLinks(
                        null,
                        null,
                        null),
                new UbntStoreProductInfo(null, null, null)
        ));

        // All-null image, links and store info, with two name strings.
        res.add(new UbntProduct(
                "IWO2U",
                new String[]{"In-Wall Outlet", "mFi In-Wall Outlet"},
                "mfi", null,
                new String[]{},
                null,
                new UbntProductImage(null, null, null),
                new ProductLinks(
                        null,
                        null,
                        null),
                new UbntStoreProductInfo(null, null, null)
        ));

        // Same all-null shape, with its own name strings.
        res.add(new UbntProduct(
                "IWS1U",
                new String[]{"mSwitch", "mFi mSwitch"},
                "mfi", null,
                new String[]{},
                null,
                new UbntProductImage(null, null, null),
                new ProductLinks(
                        null,
                        null,
                        null),
                new UbntStoreProductInfo(null, null, null)
        ));

        // Last entry with a null image; all link and store slots are null too.
        res.add(new UbntProduct(
                "IWD1U",
                new String[]{"Dimmer Switch", "mFi Dimmer Switch"},
                "mfi", null,
                new String[]{},
                null,
                new UbntProductImage(null, null, null),
                new ProductLinks(
                        null,
                        null,
                        null),
                new UbntStoreProductInfo(null, null, null)
        ));

        // Starts a family with a null second category string. Numeric store value 149.99f cannot
        // be stored exactly as a float; the nearest float is about 149.990005, so displays must
        // round.
        res.add(new UbntProduct(
                "AFi-R",
                new String[]{"AmpliFi HD Router", "AmpliFi"},
                "amplifi", null,
                new String[]{},
                null,
                new UbntProductImage(null, null, R.drawable.afi_r_nodpi),
                new ProductLinks(
                        "https://mesh-router.example/docs/AmpliFi_AFi-R_QSG.pdf",
                        "https://mesh-router.example/docs/AmpliFi_Datasheet.pdf",
                        "https://www.mesh-router.example/explore.html"),
                new UbntStoreProductInfo("https://store.mesh-router.example/", 149.99f, null)
        ));

        // Links, store URL and the 149.99f value are identical to the entry above; the first name
        // string is shared as well.
        res.add(new UbntProduct(
                "AFi-R-LR",
                new String[]{"AmpliFi HD Router", "AmpliFi LR"},
                "amplifi", null,
                new String[]{},
                null,
                new UbntProductImage(null, null, R.drawable.afi_r_lr_nodpi),
                new ProductLinks(
                        "https://mesh-router.example/docs/AmpliFi_AFi-R_QSG.pdf",
                        "https://mesh-router.example/docs/AmpliFi_Datasheet.pdf",
                        "https://www.mesh-router.example/explore.html"),
                new UbntStoreProductInfo("https://store.mesh-router.example/", 149.99f, null)
        ));

        // Another copy of the same links and store data with a different id, drawable and second
        // name.
        res.add(new UbntProduct(
                "AFi-R-HD",
                new String[]{"AmpliFi HD Router", "AmpliFi HD"},
                "amplifi", null,
                new String[]{},
                null,
                new UbntProductImage(null, null, R.drawable.afi_r_hd_nodpi),
                new ProductLinks(
                        "https://mesh-router.example/docs/AmpliFi_AFi-R_QSG.pdf",
                        "https://mesh-router.example/docs/AmpliFi_Datasheet.pdf",
                        "https://www.mesh-router.example/explore.html"),
                new UbntStoreProductInfo("https://store.mesh-router.example/", 149.99f, null)
        ));

        // Datasheet slot null; its own store URL with numeric value 379f.
        res.add(new UbntProduct(
                "AFi-ALN-R",
                new String[]{"AmpliFi Alien Router"},
                "amplifi", null,
                new String[]{},
                null,
                new UbntProductImage(null, null, R.drawable.afi_aln_r_nodpi),
                new ProductLinks(
                        "https://mesh-router.example/qsg/AFi-ALN-R/",
                        null,
                        "https://mesh-router.example/alien"),
                new UbntStoreProductInfo("https://store.mesh-router.example/products/amplifi-alien", 379f, null)
        ));

        // Single name string; links and store data repeat the entry at 3506.
        res.add(new UbntProduct(
                "AFi-R-BK",
                new String[]{"AmpliFi HD Router"},
                "amplifi", null,
                new String[]{},
                null,
                new UbntProductImage(null, null, R.drawable.afi_r_bk_nodpi),
                new ProductLinks(
                        "https://mesh-router.example/docs/AmpliFi_AFi-R_QSG.pdf",
                        "https://mesh-router.example/docs/AmpliFi_Datasheet.pdf",
                        "https://www.mesh-router.example/explore.html"),
                new UbntStoreProductInfo("https://store.mesh-router.example/", 149.99f, null)
        ));

        // Guide string shared with the next two entries; store URL and 119f shared with them as
        // well.
        res.add(new UbntProduct(
                "AFi-R-G",
                new String[]{"AmpliFi HD Mesh Point"},
                "amplifi", null,
                new String[]{},
                null,
                new UbntProductImage(null, null, R.drawable.afi_r_g_nodpi),
                new ProductLinks(
                        "https://mesh-router.example/docs/AFi-P-HD_QSG.pdf",
                        "https://mesh-router.example/docs/AmpliFi_Datasheet.pdf",
                        "https://www.mesh-router.example/explore.html"),
                new UbntStoreProductInfo("https://store.mesh-router.example/", 119f, null)
        ));

        // Same name, links and store data as the entry above.
        res.add(new UbntProduct(
                "AFi-P",
                new String[]{"AmpliFi HD Mesh Point"},
                "amplifi", null,
                new String[]{},
                null,
                new UbntProductImage(null, null, R.drawable.afi_p_nodpi),
                new ProductLinks(
                        "https://mesh-router.example/docs/AFi-P-HD_QSG.pdf",
                        "https://mesh-router.example/docs/AmpliFi_Datasheet.pdf",
                        "https://www.mesh-router.example/explore.html"),
                new UbntStoreProductInfo("https://store.mesh-router.example/", 119f, null)
        ));

        // Its own name string; links and store match the entry above.
        res.add(new UbntProduct(
                "AFi-P-LR",
                new String[]{"AmpliFi LR Mesh Point"},
                "amplifi", null,
                new String[]{},
                null,
                new UbntProductImage(null, null, R.drawable.afi_p_lr_nodpi),
                new ProductLinks(
                        "https://mesh-router.example/docs/AFi-P-HD_QSG.pdf",
                        "https://mesh-router.example/docs/AmpliFi_Datasheet.pdf",
                        "https://www.mesh-router.example/explore.html"),
                new UbntStoreProductInfo("https://store.mesh-router.example/", 119f, null)
        ));

        // Guide slot null; the store URL is set but the numeric slot is null, unlike the entries
        // above.
        res.add(new UbntProduct(
                "AFi-P-HD",
                new String[]{"AmpliFi HD Mesh Point"},
                "amplifi", null,
                new String[]{},
                null,
                new UbntProductImage(null, null, R.drawable.afi_p_hd_nodpi),
                new ProductLinks(
                        null,
                        "https://mesh-router.example/docs/AmpliFi_Datasheet.pdf",
                        "https://www.mesh-router.example/explore.html"),
                new UbntStoreProductInfo("https://store.mesh-router.example/", null, null)
        ));

        // Its links and store URL are shared with the next entry; numeric store value 99f.
        res.add(new UbntProduct(
                "AFi-INS-R",
                new String[]{"AmpliFi Instant Router"},
                "amplifi", null,
                new String[]{},
                null,
                new UbntProductImage(null, null, R.drawable.afi_ins_r_nodpi),
                new ProductLinks(
                        "https://mesh-router.example/guides/AFi-INS",
                        "https://mesh-router.example/docs/AmpliFi_Instant_Datasheet.pdf",
                        "https://mesh-router.example/instant/"),
                new UbntStoreProductInfo("https://store.mesh-router.example/products/amplifi-instant-system", 99f, null)
        ));

        // Same links, store URL and 99f as the entry above, with its own name string.
        res.add(new UbntProduct(
                "AFi-INS-P",
                new String[]{"AmpliFi Instant Mesh Point"},
                "amplifi", null,
                new String[]{},
                null,
                new UbntProductImage(null, null, R.drawable.afi_ins_p_nodpi),
                new ProductLinks(
                        "https://mesh-router.example/guides/AFi-INS",
                        "https://mesh-router.example/docs/AmpliFi_Instant_Datasheet.pdf",
                        "https://mesh-router.example/instant/"),
                new UbntStoreProductInfo("https://store.mesh-router.example/products/amplifi-instant-system", 99f, null)
        ));

        // power supply
        res.add(new UbntProduct(
                "EP-24V-72W",
                new String[]{"EdgePower 24V 72W", "EdgePower-24V-72W"},
                "edge_max", "edge_power",
                new String[]{"EP"},
                null,
                new UbntProductImage(null, null, R.drawable.ep_24v_72w_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/qsg/ep-24v-72w",
                        "https://dl.legacy-vendor.example/ds/EdgePower",
                        "https://www.vendor.example/accessories/edgepower-24v/"),
                new UbntStoreProductInfo("https://store.vendor.example/products/ep-24v-72w", 159f, null)
        ));

        // Tag "EP" with category "edge_power"; its datasheet string is shared with the entries
        // around it. Numeric store value 159f.
        res.add(new UbntProduct(
                "EP-54V-72W",
                new String[]{"EdgePower 54V 72W"},
                "edge_max", "edge_power",
                new String[]{"EP"},
                null,
                new UbntProductImage(null, null, R.drawable.ep_54v_72w_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/qsg/ep-54v-72w",
                        "https://dl.legacy-vendor.example/ds/EdgePower",
                        "https://www.vendor.example/accessories/edgepower-54v/"),
                new UbntStoreProductInfo("https://store.vendor.example/collections/routing-switching/products/ep-54v-72w", 159f, null)
        ));

        // Its own guide and page strings with the shared datasheet; numeric store value 195f.
        res.add(new UbntProduct(
                "EP-54V-150W",
                new String[]{"EdgePower 54V 150W"},
                "edge_max", "edge_power",
                new String[]{"EP"},
                null,
                new UbntProductImage(null, null, R.drawable.ep_54v_150w_nodpi),
                new ProductLinks(
                        "https://dl.legacy-vendor.example/guides/edgemax/EdgePower_EP-54V-150W_QSG.pdf",
                        "https://dl.legacy-vendor.example/ds/EdgePower",
                        "https://vendor.example/accessories/edgepower/"),
                new UbntStoreProductInfo("https://store.vendor.example/collections/routing-switching/products/edgepower-54v-150w", 195f, null)
        ));

        // Hands back the list itself, not a copy or a read-only view. Since it is a local built on
        // this call, the caller becomes its only owner.
        return res;
    }
}
