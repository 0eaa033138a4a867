/*
 * Request body holding names, email and both password fields, set once through the constructor;
 * only the email has a public getter.
 */
package com.valvanor.rest.request.v2;

import com.google.gson.annotations.SerializedName;

public class User {

    /**
     * Gson reads these package-private fields by reflection, so no getters are needed to serialize
     * them.
     */
    @SerializedName("first_name")
    String firstName;

    @SerializedName("last_name")
    String last_name;

    String email;

    String password;

    @SerializedName("password_confirmation")
    String passwordConfirmation;

    /**
     * Arguments are stored as given; nothing checks that password and passwordConfirmation match.
     */
    public User(String firstName, String last_name, String email, String password, String passwordConfirmation) {
        this.firstName = firstName;
        this.last_name = last_name;
        this.email = email;
        this.password = password;
        this.passwordConfirmation = passwordConfirmation;
    }
    public String getEmail() {
        return email;
    }
}
