/*
 * Response payload holding an id, a token string and a list of roles.
 */
package com.valvanor.rest.response.v2;

import java.util.List;

public class RegisterData {

    public Long id;

    public String token;

    public List<Role> roles;

}
