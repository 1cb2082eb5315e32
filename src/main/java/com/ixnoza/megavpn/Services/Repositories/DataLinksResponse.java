/*
 * Gson target for the dynamic provider's response, mapping the JSON dataLinks array into
 * DataLinks.
 */
package com.ixnoza.megavpn.Services.Repositories;

import java.util.List;

import com.google.gson.annotations.SerializedName;

class DataLinksResponse {
    @SerializedName("dataLinks")
    public List<String> DataLinks;
    private DataLinksResponse() {}
}
