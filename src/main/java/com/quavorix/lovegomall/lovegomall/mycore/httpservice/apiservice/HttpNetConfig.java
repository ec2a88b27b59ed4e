/*
 * Prepares HTTPS trust for OkHttp. readHttpsCer opens a certificate file from the app's assets and
 * passes it to addCertificate, which reads it fully into one byte array appended to the shared
 * static CERTIFICATES_DATA list. getCertificatesData exposes that list. getOKHttpClientBuilder
 * takes a list of certificate streams and builds a client builder with OkHttpInterceptor and a TLS
 * socket factory backed by a key store of those certificates, falling back to default verification
 * if the setup fails.
 */
package com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice;

import com.quavorix.lovegomall.lovegomall.mycore.base.BaseApplication;
import com.quavorix.lovegomall.lovegomall.mycore.utils.LogUitl;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import okhttp3.OkHttpClient;

/**
 * 网络配置工具类
 *
 */

public class HttpNetConfig {

    //保存证书的集合
    private static List<byte[]> CERTIFICATES_DATA = new ArrayList<>();

    /**
     * https请求添加证书，需在证书文件夹中上传所需证书
     */
    public static void readHttpsCer() {
        // If the asset cannot be opened, the error is logged and the certificate list is left
        // unchanged.
        try {
            // 读取证书文件
            addCertificate(BaseApplication.getInstance().getApplicationContext().getAssets().open("cers/lovego.cer"));
        } catch (IOException exception) {
            exception.printStackTrace();
            LogUitl.E("Https读取证书失败：" + exception.getMessage());
        }
    }

    /**
     * 往集合中保存证书输入流，用于https请求信任证书
     * @param id 证书输入流
     */
    public static synchronized void addCertificate(InputStream id) {
        // A null stream is ignored, so nothing is added.
        if (null == id) {
            return;
        }

        try {
            final List<byte[]> certBytes = new ArrayList<>();

            int size = 0;
            // Reads in chunks sized by available() until it reports zero, keeping each chunk and a
            // running total so the pieces can be joined afterwards.
            while (true) {
                int available = id.available();
                if (available <= 0) {
                    break;
                }
                byte[] bytes = new byte[available];
                id.read(bytes);

                certBytes.add(bytes);
                size += available;
            }

            // Joins the chunks in order. For example, chunks of 700 and 300 bytes give a 1000-byte
            // array in which the second chunk starts at index 700.
            byte[] cerData = new byte[size];
            int index = 0;
            for (byte[] data : certBytes) {
                int length = data.length;
                System.arraycopy(data, 0, cerData, index, length);
                index += length;
            }

            // The method is synchronized, so concurrent calls append whole certificates to the
            // shared list one at a time.
            CERTIFICATES_DATA.add(cerData);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the shared list itself, not a copy, so any changes a caller makes are seen by every
     * later reader.
     */
    public static List<byte[]> getCertificatesData() {
        return CERTIFICATES_DATA;
    }

    /**
     * Builder build方法，修改此方法可以为OKHttpClient.Builder添加证书
     * @param certificates 证书输入流列表
     */
    public static OkHttpClient.Builder getOKHttpClientBuilder(List<InputStream> certificates){

        // The interceptor is added before any TLS setup, so it is present even when the
        // certificate setup fails.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(new OkHttpInterceptor());//配置请求拦截器

        /**配置HTTPS请求添加证书**/
        try {
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            KeyStore localKeyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with null creates an empty key store that holds only the certificates added
            // below.
            localKeyStore.load(null);

            InputStream localInputStream = null;
            try {
                int size = certificates.size();
                for (int index = 0; index < size; index++) {
                    localInputStream = certificates.get(index);
                    // Each certificate is stored under its list index as alias ("0", "1", ...),
                    // and its stream is closed after parsing.
                    localKeyStore.setCertificateEntry(Integer.toString(index), certificateFactory.generateCertificate(localInputStream));

                    if (localInputStream != null) {
                        localInputStream.close();
                    }
                }
            }catch (IOException ex) {

                // Only IOException is caught here. A certificate parse error or a null list
                // escapes to the outer catch instead.
                ex.printStackTrace();
            }

            SSLContext localSSLContext = SSLContext.getInstance("TLS");
            TrustManagerFactory localTrustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // The trust managers come from the custom key store, so the resulting socket factory
            // checks server certificates against those entries.
            localTrustManagerFactory.init(localKeyStore);
            localSSLContext.init(null, localTrustManagerFactory.getTrustManagers(), new SecureRandom());

            builder.sslSocketFactory(localSSLContext.getSocketFactory());
        }catch (Exception e){

            // On any failure the builder is returned without a custom socket factory, so OkHttp's
            // default certificate checks apply.
            e.printStackTrace();
            LogUitl.E("Https添加证书失败：" + e.getMessage());
            // 添加证书失败时使用系统默认的证书校验
        }

        return builder;
    }

}
