package com.calnelor.tenant.security.core.domain;

/**
 * The authorized user of a request, implemented by the library's callers
 */
public interface IAuthorizedUser {
}
