package com.valvanor.rest.dto;

import java.io.Serializable;

/**
 * One city of the city list answer (GetCityListRequest); no code reads its fields yet.
 */
public class CityDto implements Serializable {
}
