package ads;

/**
 * Holds four strings that start empty; each setter turns null into an empty string, so the getters
 * never return null.
 */
public final class PartnerLists {
    private String vendorList = "";
    private String purposeList = "";
    private String partnerList = "";
    private String extraList = "";

    // Getters
    public final String getPartnerList() {
        return partnerList;
    }

    public final String getPurposeList() {
        return purposeList;
    }

    public final String getVendorList() {
        return vendorList;
    }
    public final String getExtraList() {
        return extraList;
    }

    // Setters
    public final void setPartnerList(String value) {
        // Because null becomes an empty string, callers can read lengths or characters without a
        // null check.
        partnerList = (value == null) ? "" : value;
    }

    public final void setPurposeList(String value) {
        purposeList = (value == null) ? "" : value;
    }

    public final void setVendorList(String value) {
        vendorList = (value == null) ? "" : value;
    }

    public final void setExtraList(String value) {
        extraList = (value == null) ? "" : value;
    }
}
