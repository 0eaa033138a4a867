package com.valvanor.rest.dto;

import java.util.ArrayList;

public class PostListDto {

    private ArrayList<PostDto> posts;

    public ArrayList<PostDto> getPosts() {
        return posts;
    }
}
