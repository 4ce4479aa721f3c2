/*
 * Fixed set of caching policies. Each one answers whether data and resources may be cached at all,
 * and whether a given load should be cached based on where it came from. The DataSource value names
 * the load's source and EncodeStrategy its encode type. Callers pick one constant and query it for each
 * load.
 */
package app.cache;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.EncodeStrategy;

public abstract class CacheStrategy {

    /**
     * Caches data only when it comes from REMOTE. Caches resources from any source except
     * RESOURCE_DISK_CACHE and MEMORY_CACHE.
     */
    public static final CacheStrategy ALL = new CacheStrategy() {
        @Override
        public boolean isDataCacheable() {
            return true;
        }

        @Override
        public boolean isResourceCacheable() {
            return true;
        }

        @Override
        public boolean isDataCacheableFrom(DataSource dataSource) {
            return dataSource == DataSource.REMOTE;
        }

        @Override
        public boolean isResourceCacheableFrom(boolean isFirstResource, DataSource dataSource, EncodeStrategy encodeType) {
            return dataSource != DataSource.RESOURCE_DISK_CACHE && dataSource != DataSource.MEMORY_CACHE;
        }
    };

    /**
     * Never caches anything; every check returns false.
     */
    public static final CacheStrategy NONE = new CacheStrategy() {
        @Override
        public boolean isDataCacheable() {
            return false;
        }

        @Override
        public boolean isResourceCacheable() {
            return false;
        }

        @Override
        public boolean isDataCacheableFrom(DataSource dataSource) {
            return false;
        }

        @Override
        public boolean isResourceCacheableFrom(boolean isFirstResource, DataSource dataSource, EncodeStrategy encodeType) {
            return false;
        }
    };

    /**
     * Caches data only, from every source other than DATA_DISK_CACHE and MEMORY_CACHE; resources
     * are never cached.
     */
    public static final CacheStrategy DATA = new CacheStrategy() {
        @Override
        public boolean isDataCacheable() {
            return true;
        }

        @Override
        public boolean isResourceCacheable() {
            return false;
        }

        @Override
        public boolean isDataCacheableFrom(DataSource dataSource) {
            return (dataSource != DataSource.DATA_DISK_CACHE && dataSource != DataSource.MEMORY_CACHE);
        }

        @Override
        public boolean isResourceCacheableFrom(boolean isFirstResource, DataSource dataSource, EncodeStrategy encodeType) {
            return false;
        }
    };

    /**
     * Caches resources only, under the same source rule as ALL; data is never cached.
     */
    public static final CacheStrategy RESOURCE = new CacheStrategy() {
        @Override
        public boolean isDataCacheable() {
            return false;
        }

        @Override
        public boolean isResourceCacheable() {
            return true;
        }

        @Override
        public boolean isDataCacheableFrom(DataSource dataSource) {
            return false;
        }

        @Override
        public boolean isResourceCacheableFrom(boolean isFirstResource, DataSource dataSource, EncodeStrategy encodeType) {
            return dataSource != DataSource.RESOURCE_DISK_CACHE && dataSource != DataSource.MEMORY_CACHE;
        }
    };

    /**
     * Uses the same data rule as ALL. A resource is cached only when it is TRANSFORMED and is
     * either the first resource read from DATA_DISK_CACHE or any resource from LOCAL.
     */
    public static final CacheStrategy AUTOMATIC = new CacheStrategy() {
        @Override
        public boolean isDataCacheable() {
            return true;
        }

        @Override
        public boolean isResourceCacheable() {
            return true;
        }

        @Override
        public boolean isDataCacheableFrom(DataSource dataSource) {
            return dataSource == DataSource.REMOTE;
        }

        @Override
        public boolean isResourceCacheableFrom(boolean isFirstResource, DataSource dataSource, EncodeStrategy encodeType) {
            // Example: a first resource from DATA_DISK_CACHE with TRANSFORMED gives true, and the
            // same load with isFirstResource false gives false. LOCAL with a non-TRANSFORMED
            // encode type also gives false, because the encode check applies to both branches.
            return ((isFirstResource && dataSource == DataSource.DATA_DISK_CACHE) || dataSource == DataSource.LOCAL) && encodeType == EncodeStrategy.TRANSFORMED;
        }
    };

    /**
     * The two no-argument checks are coarse on/off flags; the From variants decide for one
     * particular load.
     */
    public abstract boolean isDataCacheable();

    public abstract boolean isResourceCacheable();

    public abstract boolean isDataCacheableFrom(DataSource dataSource);

    public abstract boolean isResourceCacheableFrom(boolean isFirstResource, DataSource dataSource, EncodeStrategy encodeType);

}
