/*
 * Adds no members, so it carries only what BaseResponse defines.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import com.solvator.basiclib.net.model.basemodel.BaseResponse;

public class SocialBlogNewQuick extends BaseResponse {
}
