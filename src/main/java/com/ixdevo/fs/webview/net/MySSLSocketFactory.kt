/*
 * Supplies the TLS pieces that OkHttp needs: an SSL socket factory, an X509 trust manager and a
 * hostname verifier, each created fresh on every property read. The socket factory comes from a
 * TLS SSLContext initialised with a TrustAllManager, which forwards every chain check to the
 * platform's default trust manager. The verifier forwards to HttpsURLConnection's default
 * verifier, so both chain and host checks match platform behaviour. A private helper can also load
 * one CA certificate into a key store of the default type.
 */
package com.ixdevo.fs.webview.net

import android.util.Log
import java.io.BufferedInputStream
import java.io.IOException
import java.io.InputStream
import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSession
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class MySSLSocketFactory {
    private val TAG = MySSLSocketFactory::class.java.simpleName

    // Builds a key store holding the single CA certificate read from the stream
    private fun getKeystoreOfCA(cert:InputStream):KeyStore?{
        var ins:InputStream? = null
        var cer:X509Certificate? = null
        try {
            // generateCertificate reads a single certificate from the buffered stream, and the
            // cast assumes it is X.509.
            val cf = CertificateFactory.getInstance("X.509")
            ins = BufferedInputStream(cert)
            cer = cf.generateCertificate(ins) as X509Certificate
            Log.i(TAG, "i am saving subject dn %s".format(cer.subjectDN.name))
        }catch (e:CertificateException){
            // On a parse failure cer stays null and the method still goes on to build the key
            // store.
            e.printStackTrace()
        } finally {
            try {
                if(ins!=null) {
                    // Closing the BufferedInputStream also closes the caller's stream, so the
                    // caller must not reuse it afterwards.
                    ins?.close()
                }
            }catch (e:IOException){
                e.printStackTrace()
            }
        }
        var keyStore:KeyStore? = null
        try {
            val caKeyStoreType = KeyStore.getDefaultType()
            keyStore =    KeyStore.getInstance(caKeyStoreType)
            // load(null, null) starts an empty store, and setCertificateEntry throws
            // KeyStoreException on a store that was never loaded.
            keyStore?.load(null,null)
            keyStore?.setCertificateEntry("ca", cer)
        } catch (e: Exception) {
            e.printStackTrace();
        }

       // Any exception from creating, loading or adding is printed, and whatever keyStore holds at
       // that point is returned; it is null only when getInstance failed.
       return keyStore
    }
    companion object {

        /**
         * The getter runs on every access, so each read builds a new SSLContext. Any exception
         * from getInstance, init or building the trust manager is swallowed and null is returned,
         * which lets callers skip custom TLS setup.
         */
        val passAnySSLSocketFactory: SSLSocketFactory?
            get() {
                var sslSocketFactory: SSLSocketFactory? = null
                try {
                    val context = SSLContext.getInstance("TLS")
                    // Null key managers means no client certificate is offered, and a null-free
                    // SecureRandom is supplied explicitly.
                    context.init(null, arrayOf<TrustManager>(TrustAllManager()), SecureRandom())
                    sslSocketFactory = context.socketFactory
                } catch (e: Exception) {
                }

                return sslSocketFactory
            }

        val passAnyHostnameVerifier: HostnameVerifier
            get() = TrustAllHostnameVerifier()

        val trustAllManager: X509TrustManager
            get() = TrustAllManager()

    }

    // Validates certificate chains with the platform's default trust manager
    class TrustAllManager : X509TrustManager{
        /**
         * The delegate is resolved once per instance at construction. If the factory offers no
         * X509TrustManager, first() throws NoSuchElementException, which passAnySSLSocketFactory
         * catches and which the trustAllManager getter lets propagate.
         */
        private val delegate: X509TrustManager = defaultTrustManager()

        private fun defaultTrustManager(): X509TrustManager {
            val tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            // A null KeyStore makes the factory use the system's default CA certificates.
            tmf.init(null as KeyStore?)
            return tmf.trustManagers.filterIsInstance<X509TrustManager>().first()
        }

        override fun checkClientTrusted(chain: Array<out X509Certificate>, authType: String) {
            delegate.checkClientTrusted(chain, authType)
        }

        override fun checkServerTrusted(chain: Array<out X509Certificate>, authType: String) {
            delegate.checkServerTrusted(chain, authType)
        }

        override fun getAcceptedIssuers(): Array<X509Certificate> {
            return delegate.acceptedIssuers
        }

    }


    // Verifies host names with the platform's default verifier
    private class TrustAllHostnameVerifier : HostnameVerifier {

        override fun verify(hostname: String, session: SSLSession): Boolean {
            // The default verifier is fetched again on each call, so a later change to
            // HttpsURLConnection's default applies here too.
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
        }

    }


}
