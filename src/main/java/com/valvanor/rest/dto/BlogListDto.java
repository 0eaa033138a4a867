/*
 * Wraps the blog list. The list starts empty, so getBlogs returns an empty list rather than null
 * until it is replaced.
 */
package com.valvanor.rest.dto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BlogListDto implements Serializable {
    private List<BlogDto> blogs = new ArrayList<>();

    public List<BlogDto> getBlogs() {
        return blogs;
    }
}
