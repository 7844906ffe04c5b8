package com.vmware.vise.data.query;

/**
 * Service that will handle the data query requests
 */
public interface DataService {
   /**
    * Service handler for data query requests.
    * @param request the {@link RequestSpec} describing the queries to run
    * @return a {@link Response} containing an array of named query results
    */
   public Response getData(RequestSpec request);
}
