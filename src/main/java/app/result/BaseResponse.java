/*
 * Empty abstract root for the account, product and API response types.
 */
package app.result;

public abstract class BaseResponse {
}
