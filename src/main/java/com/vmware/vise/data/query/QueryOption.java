package com.vmware.vise.data.query;

/**
 * Various options that shape specific query results in the returned data.  The
 * semantics of the values vary by source data adapter.
 */
public enum QueryOption {
   /**
    * Force the re-processing of the source data before running the query.
    */
   FORCE_SOURCE_SYNC,

   /**
    * Limit the query over the local target types only. If all requested
    * properties are local, the query will be run only on the server on which
    * the query is received; no remote nodes will receive or process such query
    * request.
    */
   LOCAL_SCOPE,

   /**
    * Limit the query over the local target types from the provider, to which
    * the query is related. There is no need to run the query on all nodes which
    * support it, but only on one of them for any target type. The preferred
    * node cannot be configured explicitly on the query time.
    */
   PROVIDER_SCOPE,

   /**
    * Indicates that this query may be updated to fetch the complete set of all
    * requested properties.
    */
   REDUCE_QUERIES,

   /**
    * A number of milliseconds that will be the data-core query timeout for the query.
    * The passed data should be of type Long.
    */
   DS_CORE_QUERY_TIMEOUT_MS;
}
