/*
 * Uploads a new shoe with its title, description, type id, brand id and an optional image file,
 * and reads the service's reply as a BaseResponseDto.
 */
package com.valvanor.rest.request.shoe;

import com.valvanor.rest.dto.BaseResponseDto;
import com.valvanor.rest.request.BaseRequest;

import java.io.File;

import retrofit.mime.TypedFile;

public class AddShoeRequest extends BaseRequest<BaseResponseDto> {
    private final String title;
    private final String description;
    private final int type;
    private final int brand;
    private final File image;

    public AddShoeRequest(String title, String description, int type, int brand, File image) {
        super(BaseResponseDto.class);
        this.title = title;
        this.description = description;
        this.type = type;
        this.brand = brand;
        this.image = image;
    }

    @Override
    public BaseResponseDto loadDataFromNetwork() throws Exception {
        // With no image the service gets a null TypedFile; otherwise the file is wrapped with the
        // mime type string "JPEG". Brand comes before type in the service call, the reverse of the
        // constructor order.
        TypedFile typedFile = null;
        if (image != null) {
            typedFile = new TypedFile("JPEG", image);
        }
        return getService().addShoe(typedFile, title, description, brand, type);
    }
}
