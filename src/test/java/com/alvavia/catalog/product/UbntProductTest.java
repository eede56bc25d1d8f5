/*
 * Checks that catalogue entries are found by their hardware system id and carry the expected type,
 * image, links and BLE services. It also checks that category strings parse to their type objects.
 */
package com.alvavia.catalog.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.alvavia.unifihome.R;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

/** A product found by the system id its hardware reports, with the catalogue data it carries. */
public class UbntProductTest {

    /**
     * Scans every product in declaration order and returns the first whose system ids contain id,
     * or null when none does.
     */
    private static UbntProduct bySystemId(String id) {
        for (UbntProduct product : UbntProduct.values()) {
            if (product.getSystemIDs().contains(id)) {
                return product;
            }
        }
        return null;
    }

    @Test
    public void af60HdResolvesFromItsSystemId() {
        UbntProduct product = bySystemId("dd13");
        assertSame(UbntProduct.AF60_HD, product);
        assertSame(AirFiber.AF60.Talyn.INSTANCE, product.getType());
        assertEquals(Integer.valueOf(R.drawable.af60_hd_nodpi), product.getImage().getNodpiResID());
        assertEquals("https://dl.legacy-vendor.example/ds/af60-hd_ds", product.getProductLinks().getSpesUrl());
        // Set equality ignores order but relies on BleService equality, so the entries must match
        // in UUID, mode and firmware type.
        Set<BleService> expected = new HashSet<>();
        expected.add(new BleService("0ef741b7-5b45-4b43-86c4-fee51b70da9f", BleServiceMode.Factory.INSTANCE, FirmwareType.Original.INSTANCE));
        expected.add(new BleService("c9432429-0645-43ff-ae12-12a8d9c9c6d0", BleServiceMode.Default.INSTANCE, FirmwareType.Original.INSTANCE));
        assertEquals(expected, product.getBleServices());
    }

    @Test
    public void routerResolvesWithoutBleServices() {
        UbntProduct product = bySystemId("ea33");
        assertSame(UbntProduct.AFI_R, product);
        assertSame(Amplifi.Unknown.INSTANCE, product.getType());
        assertEquals("https://meshrouter.example/docs/AmpliFi_AFi-R_QSG.pdf", product.getProductLinks().getQsgUrl());
        assertTrue(product.getBleServices().isEmpty());
        // An id that no product lists yields null from the scan, not a fallback product.
        assertNull(bySystemId("0000"));
    }

    @Test
    public void categoriesParseToTheirTypes() {
        assertSame(EdgeMax.EdgeSwitch.Tough.INSTANCE, ProductType.Companion.parse("edge_max", "toughswitch"));
        assertSame(AirMax.AC.AC5.INSTANCE, ProductType.Companion.parse("air_max", "ac5"));
        // The test expects the mfi category to ignore its second argument, and an unknown category
        // with a null second argument to give Unknown.
        assertSame(Mfi.INSTANCE, ProductType.Companion.parse("mfi", "anything"));
        assertSame(Unknown.INSTANCE, ProductType.Companion.parse("nope", null));
    }
}
