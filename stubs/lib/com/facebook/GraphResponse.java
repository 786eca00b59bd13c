// Stand-in for the Facebook SDK's GraphResponse (facebook-core: a service that can't be reached
// here): the answer to a graph request.
package com.facebook;

import org.json.JSONObject;

public class GraphResponse {

    final JSONObject jsonObject;

    GraphResponse(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }
}
