// Stand-in for the Facebook SDK: the response passed alongside a Graph request result.
package com.facebook;

public class GraphResponse {
    GraphResponse() {
    }
}
