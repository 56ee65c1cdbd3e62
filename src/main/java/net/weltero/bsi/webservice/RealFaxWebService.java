/*
 * Declares the single fax operation, which takes a FaxRQ and answers a Result.
 */
package net.weltero.bsi.webservice;

import net.weltero.bsi.webservice.rq.FaxRQ;
import net.weltero.bsi.webservice.rs.Result;

/* 传真服务接口 */
public interface RealFaxWebService {

	Result sendFax(FaxRQ rq);
}
