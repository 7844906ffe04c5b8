package com.vmware.vise.store;

/**
 * Persistence service.
 */
public interface PersistenceService {
}
