/*
 * One shared instance looks up StringResolver values by id name in an ApiResult created with 20.
 */
package app.graphics.path;

import app.store.StringResolver;

import collection.ApiResult;

public final class ResourceCache { // Singleton Cache
  public static final ResourceCache INSTANCE = new ResourceCache();

  public final ApiResult cache;

  public ResourceCache() {
    this.cache = new ApiResult(20);
  }
  public StringResolver get(String idName) {
    // A null name returns null without touching the store.
    if (idName == null) return null;
    return (StringResolver) cache.get(idName);
  }  
}
