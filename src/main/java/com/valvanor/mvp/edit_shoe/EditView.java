/*
 * Main-thread callbacks for loaded shoe types and brands and for a finished edit.
 */
package com.valvanor.mvp.edit_shoe;

import com.valvanor.mvp.login_block.LoginBlockView;
import com.valvanor.rest.dto.shoe.ShoeTypeListDto;

public interface EditView extends LoginBlockView {
    void onLoadedBrandsAndTypes(ShoeTypeListDto shoeTypeListDto);
    void onEdited();
}
