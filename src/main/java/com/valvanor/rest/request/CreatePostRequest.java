/*
 * Creates an event post from a PostDto's event id, title and content, with an optional image file
 * attached.
 */
package com.valvanor.rest.request;

import com.valvanor.rest.dto.PostDto;
import com.valvanor.rest.dto.PostResponseDto;

import java.io.File;

import retrofit.mime.TypedFile;

public class CreatePostRequest extends BaseRequest<PostResponseDto> {

    private final PostDto post;
    private final File image;

    public CreatePostRequest(PostDto post, File image) {
        super(PostResponseDto.class);
        this.post = post;
        this.image = image;
    }

    @Override
    public PostResponseDto loadDataFromNetwork() throws Exception {
        // With no image, the service receives a null TypedFile; with one, the file is wrapped with
        // the type string "JPEG" whatever its actual format.
        TypedFile imageFile = null;
        if (image != null) {
            imageFile = new TypedFile("JPEG", image);

        }
        return getService().createPost(post.getEventId(),
                post.getTitle(),
                post.getContent(),
                imageFile);
    }
}
