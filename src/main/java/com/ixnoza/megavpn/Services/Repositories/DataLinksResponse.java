package com.ixnoza.megavpn.Services.Repositories;

import java.util.List;

import qa.b_2;

/**
 * Deserialization target for the list of links in a dynamic response.
 */
class DataLinksResponse {
    @b_2("dataLinks")
    public List<String> DataLinks;
    private DataLinksResponse() {}
}
