/*
 * Defines the client and server plumbing for the gRPC service proto.ModelZooServer, which has nine
 * calls: seven unary, two client-streaming and one server-streaming. Each call has a
 * MethodDescriptor that is built lazily and then cached, tying together its full name, call kind
 * and protobuf marshallers. The three client stubs and the server base class all fetch these
 * shared descriptors rather than building their own. On the server side, bindService pairs every
 * descriptor with a MethodHandlers instance whose integer ID routes an incoming call to the
 * matching ModelZooServerImplBase method. The service descriptor, built on first request, gathers
 * all nine method descriptors plus a schema supplier that exposes the protobuf file descriptor to
 * tools such as server reflection.
 */
package proto;

import static io.grpc.MethodDescriptor.generateFullMethodName;

/**
 * Holds the static state shared by every nested stub: nine volatile method-descriptor caches and
 * one service-descriptor cache, all initialised under the monitor of ModelZooServerGrpc.class.
 */
public final class ModelZooServerGrpc {

  /**
   * Private so no instance can be made; every member is static or a nested type.
   */
  private ModelZooServerGrpc() {}

  /**
   * generateFullMethodName joins this with a slash, so ListModelRepos becomes
   * proto.ModelZooServer/ListModelRepos, the path that clients and servers must both use for the
   * call to match.
   */
  public static final String SERVICE_NAME = "proto.ModelZooServer";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<Modelzooserver.ListModelRequest,
      Modelzooserver.ListModelRepoResponse> getListModelReposMethod;

  /**
   * The annotation repeats the descriptor's name, message types and call kind so tools can find
   * the RPC without calling the getter; it must stay in step with the builder below.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "ListModelRepos",
      requestType = Modelzooserver.ListModelRequest.class,
      responseType = Modelzooserver.ListModelRepoResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Modelzooserver.ListModelRequest,
      Modelzooserver.ListModelRepoResponse> getListModelReposMethod() {
    // Reads the volatile field once into a local, so the fast path costs a single volatile read
    // and the value returned is the very one that was checked.
    io.grpc.MethodDescriptor<Modelzooserver.ListModelRequest, Modelzooserver.ListModelRepoResponse> getListModelReposMethod;
    // Double-checked locking: the unlocked check skips the lock once the descriptor exists, and
    // the second check inside the lock stops two threads that both saw null from each building
    // one.
    if ((getListModelReposMethod = ModelZooServerGrpc.getListModelReposMethod) == null) {
      // Locks the class object, the same monitor used by every other descriptor getter and by
      // getServiceDescriptor, so first-time creation is serialized across the whole class.
      synchronized (ModelZooServerGrpc.class) {
        if ((getListModelReposMethod = ModelZooServerGrpc.getListModelReposMethod) == null) {
          // Sets the static field and the local in one expression; because the field is volatile,
          // any thread that later reads it as non-null also sees the fully built descriptor.
          // ProtoUtils.marshaller uses each default instance as the prototype for parsing incoming
          // bytes of that message type.
          ModelZooServerGrpc.getListModelReposMethod = getListModelReposMethod = 
              io.grpc.MethodDescriptor.<Modelzooserver.ListModelRequest, Modelzooserver.ListModelRepoResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  SERVICE_NAME, "ListModelRepos"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Modelzooserver.ListModelRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Modelzooserver.ListModelRepoResponse.getDefaultInstance()))
              .setSchemaDescriptor(new ModelZooServerMethodDescriptorSupplier("ListModelRepos"))
              .build();
        }
      }
    }
    // Never null here: either the cached field was already set or this call just built it.
    return getListModelReposMethod;
  }

  /**
   * Cache for ListModels, which takes the same request type as ListModelRepos but answers with
   * ListModelResponse, so the two differ only in name and response marshaller.
   */
  private static volatile io.grpc.MethodDescriptor<Modelzooserver.ListModelRequest,
      Modelzooserver.ListModelResponse> getListModelsMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "ListModels",
      requestType = Modelzooserver.ListModelRequest.class,
      responseType = Modelzooserver.ListModelResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Modelzooserver.ListModelRequest,
      Modelzooserver.ListModelResponse> getListModelsMethod() {
    // Same lazy, locked initialisation as getListModelReposMethod; only the name, response type
    // and schema supplier change.
    io.grpc.MethodDescriptor<Modelzooserver.ListModelRequest, Modelzooserver.ListModelResponse> getListModelsMethod;
    if ((getListModelsMethod = ModelZooServerGrpc.getListModelsMethod) == null) {
      synchronized (ModelZooServerGrpc.class) {
        if ((getListModelsMethod = ModelZooServerGrpc.getListModelsMethod) == null) {
          // The name string passed to generateFullMethodName and to the schema supplier must both
          // read ListModels, or reflection would resolve a different method than the one on the
          // wire.
          ModelZooServerGrpc.getListModelsMethod = getListModelsMethod = 
              io.grpc.MethodDescriptor.<Modelzooserver.ListModelRequest, Modelzooserver.ListModelResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  SERVICE_NAME, "ListModels"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Modelzooserver.ListModelRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Modelzooserver.ListModelResponse.getDefaultInstance()))
              .setSchemaDescriptor(new ModelZooServerMethodDescriptorSupplier("ListModels"))
              .build();
        }
      }
    }
    return getListModelsMethod;
  }

  /**
   * Cache for ReleaseModelRepo, a client-streaming call: the client sends any number of
   * ReleaseModelRepoRequest messages and receives one ReleaseResponse.
   */
  private static volatile io.grpc.MethodDescriptor<Modelzooserver.ReleaseModelRepoRequest,
      Modelzooserver.ReleaseResponse> getReleaseModelRepoMethod;

  /**
   * methodType here must agree with setType below and with the asyncClientStreamingCall wrapper
   * chosen for this method in bindService.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "ReleaseModelRepo",
      requestType = Modelzooserver.ReleaseModelRepoRequest.class,
      responseType = Modelzooserver.ReleaseResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.CLIENT_STREAMING)
  public static io.grpc.MethodDescriptor<Modelzooserver.ReleaseModelRepoRequest,
      Modelzooserver.ReleaseResponse> getReleaseModelRepoMethod() {
    io.grpc.MethodDescriptor<Modelzooserver.ReleaseModelRepoRequest, Modelzooserver.ReleaseResponse> getReleaseModelRepoMethod;
    if ((getReleaseModelRepoMethod = ModelZooServerGrpc.getReleaseModelRepoMethod) == null) {
      synchronized (ModelZooServerGrpc.class) {
        if ((getReleaseModelRepoMethod = ModelZooServerGrpc.getReleaseModelRepoMethod) == null) {
          // setType CLIENT_STREAMING is what lets the client side open a request stream instead of
          // sending a single message.
          ModelZooServerGrpc.getReleaseModelRepoMethod = getReleaseModelRepoMethod = 
              io.grpc.MethodDescriptor.<Modelzooserver.ReleaseModelRepoRequest, Modelzooserver.ReleaseResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.CLIENT_STREAMING)
              .setFullMethodName(generateFullMethodName(
                  SERVICE_NAME, "ReleaseModelRepo"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Modelzooserver.ReleaseModelRepoRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Modelzooserver.ReleaseResponse.getDefaultInstance()))
              .setSchemaDescriptor(new ModelZooServerMethodDescriptorSupplier("ReleaseModelRepo"))
              .build();
        }
      }
    }
    return getReleaseModelRepoMethod;
  }

  /**
   * DropModelRepo reuses ReleaseModelRepoRequest and ReleaseResponse but is unary, so one request
   * yields one response; on the wire only the full method name separates it from ReleaseModelRepo.
   */
  private static volatile io.grpc.MethodDescriptor<Modelzooserver.ReleaseModelRepoRequest,
      Modelzooserver.ReleaseResponse> getDropModelRepoMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "DropModelRepo",
      requestType = Modelzooserver.ReleaseModelRepoRequest.class,
      responseType = Modelzooserver.ReleaseResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Modelzooserver.ReleaseModelRepoRequest,
      Modelzooserver.ReleaseResponse> getDropModelRepoMethod() {
    io.grpc.MethodDescriptor<Modelzooserver.ReleaseModelRepoRequest, Modelzooserver.ReleaseResponse> getDropModelRepoMethod;
    if ((getDropModelRepoMethod = ModelZooServerGrpc.getDropModelRepoMethod) == null) {
      synchronized (ModelZooServerGrpc.class) {
        if ((getDropModelRepoMethod = ModelZooServerGrpc.getDropModelRepoMethod) == null) {
          // Shares its marshallers' message types with the ReleaseModelRepo descriptor, yet each
          // descriptor is a distinct object cached in its own field.
          ModelZooServerGrpc.getDropModelRepoMethod = getDropModelRepoMethod = 
              io.grpc.MethodDescriptor.<Modelzooserver.ReleaseModelRepoRequest, Modelzooserver.ReleaseResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  SERVICE_NAME, "DropModelRepo"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Modelzooserver.ReleaseModelRepoRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Modelzooserver.ReleaseResponse.getDefaultInstance()))
              .setSchemaDescriptor(new ModelZooServerMethodDescriptorSupplier("DropModelRepo"))
              .build();
        }
      }
    }
    return getDropModelRepoMethod;
  }

  /**
   * ReleaseModelFromLocal is client streaming like ReleaseModelRepo but has its own request type,
   * ReleaseModelLocalRequest.
   */
  private static volatile io.grpc.MethodDescriptor<Modelzooserver.ReleaseModelLocalRequest,
      Modelzooserver.ReleaseResponse> getReleaseModelFromLocalMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "ReleaseModelFromLocal",
      requestType = Modelzooserver.ReleaseModelLocalRequest.class,
      responseType = Modelzooserver.ReleaseResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.CLIENT_STREAMING)
  public static io.grpc.MethodDescriptor<Modelzooserver.ReleaseModelLocalRequest,
      Modelzooserver.ReleaseResponse> getReleaseModelFromLocalMethod() {
    io.grpc.MethodDescriptor<Modelzooserver.ReleaseModelLocalRequest, Modelzooserver.ReleaseResponse> getReleaseModelFromLocalMethod;
    if ((getReleaseModelFromLocalMethod = ModelZooServerGrpc.getReleaseModelFromLocalMethod) == null) {
      synchronized (ModelZooServerGrpc.class) {
        if ((getReleaseModelFromLocalMethod = ModelZooServerGrpc.getReleaseModelFromLocalMethod) == null) {
          // Built with CLIENT_STREAMING, matching the annotation and the asyncClientStreamingCall
          // binding used for METHODID_RELEASE_MODEL_FROM_LOCAL.
          ModelZooServerGrpc.getReleaseModelFromLocalMethod = getReleaseModelFromLocalMethod = 
              io.grpc.MethodDescriptor.<Modelzooserver.ReleaseModelLocalRequest, Modelzooserver.ReleaseResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.CLIENT_STREAMING)
              .setFullMethodName(generateFullMethodName(
                  SERVICE_NAME, "ReleaseModelFromLocal"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Modelzooserver.ReleaseModelLocalRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Modelzooserver.ReleaseResponse.getDefaultInstance()))
              .setSchemaDescriptor(new ModelZooServerMethodDescriptorSupplier("ReleaseModelFromLocal"))
              .build();
        }
      }
    }
    return getReleaseModelFromLocalMethod;
  }

  /**
   * ReleaseModel is unary; ReleaseModelRequest also serves as the request type for DropModel,
   * DownloadModel and GetModelMeta.
   */
  private static volatile io.grpc.MethodDescriptor<Modelzooserver.ReleaseModelRequest,
      Modelzooserver.ReleaseResponse> getReleaseModelMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "ReleaseModel",
      requestType = Modelzooserver.ReleaseModelRequest.class,
      responseType = Modelzooserver.ReleaseResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Modelzooserver.ReleaseModelRequest,
      Modelzooserver.ReleaseResponse> getReleaseModelMethod() {
    io.grpc.MethodDescriptor<Modelzooserver.ReleaseModelRequest, Modelzooserver.ReleaseResponse> getReleaseModelMethod;
    if ((getReleaseModelMethod = ModelZooServerGrpc.getReleaseModelMethod) == null) {
      synchronized (ModelZooServerGrpc.class) {
        if ((getReleaseModelMethod = ModelZooServerGrpc.getReleaseModelMethod) == null) {
          ModelZooServerGrpc.getReleaseModelMethod = getReleaseModelMethod = 
              io.grpc.MethodDescriptor.<Modelzooserver.ReleaseModelRequest, Modelzooserver.ReleaseResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  SERVICE_NAME, "ReleaseModel"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Modelzooserver.ReleaseModelRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Modelzooserver.ReleaseResponse.getDefaultInstance()))
              .setSchemaDescriptor(new ModelZooServerMethodDescriptorSupplier("ReleaseModel"))
              .build();
        }
      }
    }
    return getReleaseModelMethod;
  }

  /**
   * DropModel has exactly the same request and response types as ReleaseModel, so the type checker
   * cannot catch a mix-up between the two; only the name string tells them apart.
   */
  private static volatile io.grpc.MethodDescriptor<Modelzooserver.ReleaseModelRequest,
      Modelzooserver.ReleaseResponse> getDropModelMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "DropModel",
      requestType = Modelzooserver.ReleaseModelRequest.class,
      responseType = Modelzooserver.ReleaseResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Modelzooserver.ReleaseModelRequest,
      Modelzooserver.ReleaseResponse> getDropModelMethod() {
    io.grpc.MethodDescriptor<Modelzooserver.ReleaseModelRequest, Modelzooserver.ReleaseResponse> getDropModelMethod;
    if ((getDropModelMethod = ModelZooServerGrpc.getDropModelMethod) == null) {
      synchronized (ModelZooServerGrpc.class) {
        if ((getDropModelMethod = ModelZooServerGrpc.getDropModelMethod) == null) {
          ModelZooServerGrpc.getDropModelMethod = getDropModelMethod = 
              io.grpc.MethodDescriptor.<Modelzooserver.ReleaseModelRequest, Modelzooserver.ReleaseResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  SERVICE_NAME, "DropModel"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Modelzooserver.ReleaseModelRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Modelzooserver.ReleaseResponse.getDefaultInstance()))
              .setSchemaDescriptor(new ModelZooServerMethodDescriptorSupplier("DropModel"))
              .build();
        }
      }
    }
    return getDropModelMethod;
  }

  /**
   * DownloadModel is server streaming: one ReleaseModelRequest goes in, and any number of
   * DownloadModelResponse messages come out until the server ends the stream.
   */
  private static volatile io.grpc.MethodDescriptor<Modelzooserver.ReleaseModelRequest,
      Modelzooserver.DownloadModelResponse> getDownloadModelMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "DownloadModel",
      requestType = Modelzooserver.ReleaseModelRequest.class,
      responseType = Modelzooserver.DownloadModelResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
  public static io.grpc.MethodDescriptor<Modelzooserver.ReleaseModelRequest,
      Modelzooserver.DownloadModelResponse> getDownloadModelMethod() {
    io.grpc.MethodDescriptor<Modelzooserver.ReleaseModelRequest, Modelzooserver.DownloadModelResponse> getDownloadModelMethod;
    if ((getDownloadModelMethod = ModelZooServerGrpc.getDownloadModelMethod) == null) {
      synchronized (ModelZooServerGrpc.class) {
        if ((getDownloadModelMethod = ModelZooServerGrpc.getDownloadModelMethod) == null) {
          // SERVER_STREAMING must match the asyncServerStreamingCall binding in bindService and
          // the blockingServerStreamingCall and asyncServerStreamingCall client calls.
          ModelZooServerGrpc.getDownloadModelMethod = getDownloadModelMethod = 
              io.grpc.MethodDescriptor.<Modelzooserver.ReleaseModelRequest, Modelzooserver.DownloadModelResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
              .setFullMethodName(generateFullMethodName(
                  SERVICE_NAME, "DownloadModel"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Modelzooserver.ReleaseModelRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Modelzooserver.DownloadModelResponse.getDefaultInstance()))
              .setSchemaDescriptor(new ModelZooServerMethodDescriptorSupplier("DownloadModel"))
              .build();
        }
      }
    }
    return getDownloadModelMethod;
  }

  /**
   * GetModelMeta is unary: one ReleaseModelRequest in, one GetModelMetaResponse out.
   */
  private static volatile io.grpc.MethodDescriptor<Modelzooserver.ReleaseModelRequest,
      Modelzooserver.GetModelMetaResponse> getGetModelMetaMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetModelMeta",
      requestType = Modelzooserver.ReleaseModelRequest.class,
      responseType = Modelzooserver.GetModelMetaResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Modelzooserver.ReleaseModelRequest,
      Modelzooserver.GetModelMetaResponse> getGetModelMetaMethod() {
    io.grpc.MethodDescriptor<Modelzooserver.ReleaseModelRequest, Modelzooserver.GetModelMetaResponse> getGetModelMetaMethod;
    if ((getGetModelMetaMethod = ModelZooServerGrpc.getGetModelMetaMethod) == null) {
      synchronized (ModelZooServerGrpc.class) {
        if ((getGetModelMetaMethod = ModelZooServerGrpc.getGetModelMetaMethod) == null) {
          // Last of the nine descriptor getters; getServiceDescriptor calls each of them, so a
          // getter left out there would make bindService fail at build time.
          ModelZooServerGrpc.getGetModelMetaMethod = getGetModelMetaMethod = 
              io.grpc.MethodDescriptor.<Modelzooserver.ReleaseModelRequest, Modelzooserver.GetModelMetaResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  SERVICE_NAME, "GetModelMeta"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Modelzooserver.ReleaseModelRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Modelzooserver.GetModelMetaResponse.getDefaultInstance()))
              .setSchemaDescriptor(new ModelZooServerMethodDescriptorSupplier("GetModelMeta"))
              .build();
        }
      }
    }
    return getGetModelMetaMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static ModelZooServerStub newStub(io.grpc.Channel channel) {
    // Only wraps the channel; no connection or call starts until a method is invoked, and
    // CallOptions stay at their defaults until changed through AbstractStub's with* methods.
    return new ModelZooServerStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static ModelZooServerBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Methods on this stub occupy the calling thread until the server replies; the two
    // client-streaming calls are not offered.
    return new ModelZooServerBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static ModelZooServerFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Only the six unary calls are offered; each returns a ListenableFuture that completes with
    // the response or fails with the call's status.
    return new ModelZooServerFutureStub(channel);
  }

  /**
   * Subclass this and override the calls the server actually serves; any call left alone answers
   * the client with status UNIMPLEMENTED. Registering an instance with a gRPC server goes through
   * bindService, which routes all nine methods here.
   */
  public static abstract class ModelZooServerImplBase implements io.grpc.BindableService {

    public void listModelRepos(Modelzooserver.ListModelRequest request,
        io.grpc.stub.StreamObserver<Modelzooserver.ListModelRepoResponse> responseObserver) {
      // Closes the call with an UNIMPLEMENTED status on responseObserver; an override should
      // instead send its reply with onNext and finish with onCompleted, or report failure with
      // onError.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getListModelReposMethod(), responseObserver);
    }

    public void listModels(Modelzooserver.ListModelRequest request,
        io.grpc.stub.StreamObserver<Modelzooserver.ListModelResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getListModelsMethod(), responseObserver);
    }

    public io.grpc.stub.StreamObserver<Modelzooserver.ReleaseModelRepoRequest> releaseModelRepo(
        io.grpc.stub.StreamObserver<Modelzooserver.ReleaseResponse> responseObserver) {
      // For client-streaming calls the return value is the observer that receives the client's
      // messages; the default reports UNIMPLEMENTED and returns an observer that discards whatever
      // arrives.
      return io.grpc.stub.ServerCalls.asyncUnimplementedStreamingCall(getReleaseModelRepoMethod(), responseObserver);
    }

    public void dropModelRepo(Modelzooserver.ReleaseModelRepoRequest request,
        io.grpc.stub.StreamObserver<Modelzooserver.ReleaseResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getDropModelRepoMethod(), responseObserver);
    }

    public io.grpc.stub.StreamObserver<Modelzooserver.ReleaseModelLocalRequest> releaseModelFromLocal(
        io.grpc.stub.StreamObserver<Modelzooserver.ReleaseResponse> responseObserver) {
      // Same default as releaseModelRepo: the client's stream is rejected with UNIMPLEMENTED and
      // any messages it still sends are ignored.
      return io.grpc.stub.ServerCalls.asyncUnimplementedStreamingCall(getReleaseModelFromLocalMethod(), responseObserver);
    }

    public void releaseModel(Modelzooserver.ReleaseModelRequest request,
        io.grpc.stub.StreamObserver<Modelzooserver.ReleaseResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getReleaseModelMethod(), responseObserver);
    }

    public void dropModel(Modelzooserver.ReleaseModelRequest request,
        io.grpc.stub.StreamObserver<Modelzooserver.ReleaseResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getDropModelMethod(), responseObserver);
    }

    public void downloadModel(Modelzooserver.ReleaseModelRequest request,
        io.grpc.stub.StreamObserver<Modelzooserver.DownloadModelResponse> responseObserver) {
      // Server-streaming calls reuse the unary rejection helper, since refusing the call needs
      // only one error on the response observer.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getDownloadModelMethod(), responseObserver);
    }

    public void getModelMeta(Modelzooserver.ReleaseModelRequest request,
        io.grpc.stub.StreamObserver<Modelzooserver.GetModelMetaResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetModelMetaMethod(), responseObserver);
    }

    /**
     * Final so subclasses cannot change the routing. Each addMethod pairs a descriptor with a
     * ServerCalls wrapper matching its call kind; the wrapper decides which MethodHandlers.invoke
     * runs, and the ID picks the branch inside it.
     */
    @Override public final io.grpc.ServerServiceDefinition bindService() {
      // Starts from getServiceDescriptor, and ServerServiceDefinition's build checks that the
      // methods added here match that descriptor's method set exactly, so the nine addMethod calls
      // and the nine entries there must agree.
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getListModelReposMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                Modelzooserver.ListModelRequest,
                Modelzooserver.ListModelRepoResponse>(
                  this, METHODID_LIST_MODEL_REPOS)))
          .addMethod(
            getListModelsMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                Modelzooserver.ListModelRequest,
                Modelzooserver.ListModelResponse>(
                  this, METHODID_LIST_MODELS)))
          .addMethod(
            getReleaseModelRepoMethod(),
            io.grpc.stub.ServerCalls.asyncClientStreamingCall(
              new MethodHandlers<
                Modelzooserver.ReleaseModelRepoRequest,
                Modelzooserver.ReleaseResponse>(
                  this, METHODID_RELEASE_MODEL_REPO)))
          .addMethod(
            getDropModelRepoMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                Modelzooserver.ReleaseModelRepoRequest,
                Modelzooserver.ReleaseResponse>(
                  this, METHODID_DROP_MODEL_REPO)))
          .addMethod(
            getReleaseModelFromLocalMethod(),
            io.grpc.stub.ServerCalls.asyncClientStreamingCall(
              new MethodHandlers<
                Modelzooserver.ReleaseModelLocalRequest,
                Modelzooserver.ReleaseResponse>(
                  this, METHODID_RELEASE_MODEL_FROM_LOCAL)))
          .addMethod(
            getReleaseModelMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                Modelzooserver.ReleaseModelRequest,
                Modelzooserver.ReleaseResponse>(
                  this, METHODID_RELEASE_MODEL)))
          .addMethod(
            getDropModelMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                Modelzooserver.ReleaseModelRequest,
                Modelzooserver.ReleaseResponse>(
                  this, METHODID_DROP_MODEL)))
          .addMethod(
            getDownloadModelMethod(),
            io.grpc.stub.ServerCalls.asyncServerStreamingCall(
              new MethodHandlers<
                Modelzooserver.ReleaseModelRequest,
                Modelzooserver.DownloadModelResponse>(
                  this, METHODID_DOWNLOAD_MODEL)))
          .addMethod(
            getGetModelMetaMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                Modelzooserver.ReleaseModelRequest,
                Modelzooserver.GetModelMetaResponse>(
                  this, METHODID_GET_MODEL_META)))
          .build();
    }
  }

  /**
   * Asynchronous stub covering all nine methods: each call returns at once and results arrive on a
   * StreamObserver from gRPC's threads.
   */
  public static final class ModelZooServerStub extends io.grpc.stub.AbstractStub<ModelZooServerStub> {
    /**
     * Private; instances come from newStub, or from build when a with* method derives a copy.
     */
    private ModelZooServerStub(io.grpc.Channel channel) {
      super(channel);
    }

    private ModelZooServerStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls build whenever a with* method such as a deadline or metadata change makes
     * a copy, so the copy keeps this concrete stub type and its methods.
     */
    @Override
    protected ModelZooServerStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new ModelZooServerStub(channel, callOptions);
    }

    public void listModelRepos(Modelzooserver.ListModelRequest request,
        io.grpc.stub.StreamObserver<Modelzooserver.ListModelRepoResponse> responseObserver) {
      // A fresh ClientCall is made per invocation from the stub's channel and options, so one stub
      // can run many calls concurrently.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getListModelReposMethod(), getCallOptions()), request, responseObserver);
    }

    public void listModels(Modelzooserver.ListModelRequest request,
        io.grpc.stub.StreamObserver<Modelzooserver.ListModelResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getListModelsMethod(), getCallOptions()), request, responseObserver);
    }

    public io.grpc.stub.StreamObserver<Modelzooserver.ReleaseModelRepoRequest> releaseModelRepo(
        io.grpc.stub.StreamObserver<Modelzooserver.ReleaseResponse> responseObserver) {
      // Returns the request observer: the caller sends ReleaseModelRepoRequest messages with
      // onNext and ends its side with onCompleted or onError, while the server's ReleaseResponse
      // and final status reach responseObserver.
      return io.grpc.stub.ClientCalls.asyncClientStreamingCall(
          getChannel().newCall(getReleaseModelRepoMethod(), getCallOptions()), responseObserver);
    }

    public void dropModelRepo(Modelzooserver.ReleaseModelRepoRequest request,
        io.grpc.stub.StreamObserver<Modelzooserver.ReleaseResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getDropModelRepoMethod(), getCallOptions()), request, responseObserver);
    }

    public io.grpc.stub.StreamObserver<Modelzooserver.ReleaseModelLocalRequest> releaseModelFromLocal(
        io.grpc.stub.StreamObserver<Modelzooserver.ReleaseResponse> responseObserver) {
      // Same pattern as releaseModelRepo, streaming ReleaseModelLocalRequest messages instead.
      return io.grpc.stub.ClientCalls.asyncClientStreamingCall(
          getChannel().newCall(getReleaseModelFromLocalMethod(), getCallOptions()), responseObserver);
    }

    public void releaseModel(Modelzooserver.ReleaseModelRequest request,
        io.grpc.stub.StreamObserver<Modelzooserver.ReleaseResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getReleaseModelMethod(), getCallOptions()), request, responseObserver);
    }

    public void dropModel(Modelzooserver.ReleaseModelRequest request,
        io.grpc.stub.StreamObserver<Modelzooserver.ReleaseResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getDropModelMethod(), getCallOptions()), request, responseObserver);
    }

    public void downloadModel(Modelzooserver.ReleaseModelRequest request,
        io.grpc.stub.StreamObserver<Modelzooserver.DownloadModelResponse> responseObserver) {
      // Each DownloadModelResponse arrives through onNext on responseObserver; onCompleted or
      // onError marks the end of the stream.
      io.grpc.stub.ClientCalls.asyncServerStreamingCall(
          getChannel().newCall(getDownloadModelMethod(), getCallOptions()), request, responseObserver);
    }

    public void getModelMeta(Modelzooserver.ReleaseModelRequest request,
        io.grpc.stub.StreamObserver<Modelzooserver.GetModelMetaResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetModelMetaMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Blocking stub: releaseModelRepo and releaseModelFromLocal are absent because sending a request
   * stream needs an observer, which a blocking signature cannot offer.
   */
  public static final class ModelZooServerBlockingStub extends io.grpc.stub.AbstractStub<ModelZooServerBlockingStub> {
    private ModelZooServerBlockingStub(io.grpc.Channel channel) {
      super(channel);
    }

    private ModelZooServerBlockingStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected ModelZooServerBlockingStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      // Keeps the blocking type when AbstractStub derives a copy with new CallOptions.
      return new ModelZooServerBlockingStub(channel, callOptions);
    }

    public Modelzooserver.ListModelRepoResponse listModelRepos(Modelzooserver.ListModelRequest request) {
      // Waits for the single reply; a call that ends with a non-OK status is thrown to the caller
      // as a StatusRuntimeException.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getListModelReposMethod(), getCallOptions(), request);
    }

    public Modelzooserver.ListModelResponse listModels(Modelzooserver.ListModelRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getListModelsMethod(), getCallOptions(), request);
    }

    public Modelzooserver.ReleaseResponse dropModelRepo(Modelzooserver.ReleaseModelRepoRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getDropModelRepoMethod(), getCallOptions(), request);
    }

    public Modelzooserver.ReleaseResponse releaseModel(Modelzooserver.ReleaseModelRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getReleaseModelMethod(), getCallOptions(), request);
    }

    public Modelzooserver.ReleaseResponse dropModel(Modelzooserver.ReleaseModelRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getDropModelMethod(), getCallOptions(), request);
    }

    public java.util.Iterator<Modelzooserver.DownloadModelResponse> downloadModel(
        Modelzooserver.ReleaseModelRequest request) {
      // Returns an iterator straight away; hasNext and next block until the next message, the end
      // of the stream or an error arrives, and an error is thrown from the iterator.
      return io.grpc.stub.ClientCalls.blockingServerStreamingCall(
          getChannel(), getDownloadModelMethod(), getCallOptions(), request);
    }

    public Modelzooserver.GetModelMetaResponse getModelMeta(Modelzooserver.ReleaseModelRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetModelMetaMethod(), getCallOptions(), request);
    }
  }

  /**
   * Future stub: downloadModel and both client-streaming calls are absent because one future can
   * carry only one response.
   */
  public static final class ModelZooServerFutureStub extends io.grpc.stub.AbstractStub<ModelZooServerFutureStub> {
    private ModelZooServerFutureStub(io.grpc.Channel channel) {
      super(channel);
    }

    private ModelZooServerFutureStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected ModelZooServerFutureStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      // Keeps the future type when AbstractStub derives a copy with new CallOptions.
      return new ModelZooServerFutureStub(channel, callOptions);
    }

    public com.google.common.util.concurrent.ListenableFuture<Modelzooserver.ListModelRepoResponse> listModelRepos(
        Modelzooserver.ListModelRequest request) {
      // The future fails with the call's status when it ends non-OK, and cancelling the future
      // cancels the underlying call.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getListModelReposMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<Modelzooserver.ListModelResponse> listModels(
        Modelzooserver.ListModelRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getListModelsMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<Modelzooserver.ReleaseResponse> dropModelRepo(
        Modelzooserver.ReleaseModelRepoRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getDropModelRepoMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<Modelzooserver.ReleaseResponse> releaseModel(
        Modelzooserver.ReleaseModelRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getReleaseModelMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<Modelzooserver.ReleaseResponse> dropModel(
        Modelzooserver.ReleaseModelRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getDropModelMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<Modelzooserver.GetModelMetaResponse> getModelMeta(
        Modelzooserver.ReleaseModelRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetModelMetaMethod(), getCallOptions()), request);
    }
  }

  /**
   * Dispatch IDs for MethodHandlers: 0 to 6 are unary or server-streaming calls routed by
   * invoke(request, observer), and 7 and 8 are the client-streaming calls routed by
   * invoke(observer). The values must stay distinct, and bindService and both switches must use
   * the same constant for each method.
   */
  private static final int METHODID_LIST_MODEL_REPOS = 0;
  private static final int METHODID_LIST_MODELS = 1;
  private static final int METHODID_DROP_MODEL_REPO = 2;
  private static final int METHODID_RELEASE_MODEL = 3;
  private static final int METHODID_DROP_MODEL = 4;
  private static final int METHODID_DOWNLOAD_MODEL = 5;
  private static final int METHODID_GET_MODEL_META = 6;
  private static final int METHODID_RELEASE_MODEL_REPO = 7;
  private static final int METHODID_RELEASE_MODEL_FROM_LOCAL = 8;

  /**
   * One adapter class serves every call kind: the ServerCalls wrapper chosen in bindService sees
   * it through one of these interfaces and calls the matching invoke. ClientStreamingMethod and
   * BidiStreamingMethod share the one-argument invoke.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * The service implementation that calls are forwarded to; bindService makes one MethodHandlers
     * per method, and all of them share this instance.
     */
    private final ModelZooServerImplBase serviceImpl;
    private final int methodId;

    MethodHandlers(ModelZooServerImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // The casts are unchecked but hold because bindService pairs each ID with the descriptor
      // whose marshallers produce exactly these request and response types.
      switch (methodId) {
        case METHODID_LIST_MODEL_REPOS:
          serviceImpl.listModelRepos((Modelzooserver.ListModelRequest) request,
              (io.grpc.stub.StreamObserver<Modelzooserver.ListModelRepoResponse>) responseObserver);
          break;
        case METHODID_LIST_MODELS:
          serviceImpl.listModels((Modelzooserver.ListModelRequest) request,
              (io.grpc.stub.StreamObserver<Modelzooserver.ListModelResponse>) responseObserver);
          break;
        case METHODID_DROP_MODEL_REPO:
          serviceImpl.dropModelRepo((Modelzooserver.ReleaseModelRepoRequest) request,
              (io.grpc.stub.StreamObserver<Modelzooserver.ReleaseResponse>) responseObserver);
          break;
        case METHODID_RELEASE_MODEL:
          serviceImpl.releaseModel((Modelzooserver.ReleaseModelRequest) request,
              (io.grpc.stub.StreamObserver<Modelzooserver.ReleaseResponse>) responseObserver);
          break;
        case METHODID_DROP_MODEL:
          serviceImpl.dropModel((Modelzooserver.ReleaseModelRequest) request,
              (io.grpc.stub.StreamObserver<Modelzooserver.ReleaseResponse>) responseObserver);
          break;
        case METHODID_DOWNLOAD_MODEL:
          serviceImpl.downloadModel((Modelzooserver.ReleaseModelRequest) request,
              (io.grpc.stub.StreamObserver<Modelzooserver.DownloadModelResponse>) responseObserver);
          break;
        case METHODID_GET_MODEL_META:
          serviceImpl.getModelMeta((Modelzooserver.ReleaseModelRequest) request,
              (io.grpc.stub.StreamObserver<Modelzooserver.GetModelMetaResponse>) responseObserver);
          break;
        // Reached only if an ID is bound with the wrong wrapper, for example
        // METHODID_RELEASE_MODEL_REPO (7) under asyncUnaryCall; the error surfaces on the first
        // such call.
        default:
          throw new AssertionError();
      }
    }

    @Override
    @SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // Client-streaming dispatch: the observer returned by the implementation becomes the sink
      // for the client's incoming messages.
      switch (methodId) {
        case METHODID_RELEASE_MODEL_REPO:
          return (io.grpc.stub.StreamObserver<Req>) serviceImpl.releaseModelRepo(
              (io.grpc.stub.StreamObserver<Modelzooserver.ReleaseResponse>) responseObserver);
        case METHODID_RELEASE_MODEL_FROM_LOCAL:
          return (io.grpc.stub.StreamObserver<Req>) serviceImpl.releaseModelFromLocal(
              (io.grpc.stub.StreamObserver<Modelzooserver.ReleaseResponse>) responseObserver);
        // IDs 0 to 6 land here only if bound under a client-streaming wrapper, so that binding
        // mistake fails on the first call.
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Supplies the protobuf schema behind the service, for tools such as server reflection; the file
   * and method suppliers below share these lookups.
   */
  private static abstract class ModelZooServerBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoFileDescriptorSupplier, io.grpc.protobuf.ProtoServiceDescriptorSupplier {
    ModelZooServerBaseDescriptorSupplier() {}

    @Override
    public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
      // Returns the file descriptor held by Modelzooserver, the class that also defines every
      // message type used in this service.
      return Modelzooserver.getDescriptor();
    }

    @Override
    public com.google.protobuf.Descriptors.ServiceDescriptor getServiceDescriptor() {
      // Looks the service up by its simple name within that file; protobuf's findServiceByName
      // returns null if no service has that name.
      return getFileDescriptor().findServiceByName("ModelZooServer");
    }
  }

  /**
   * Attached to the service descriptor as a whole; it adds nothing to the base lookups.
   */
  private static final class ModelZooServerFileDescriptorSupplier
      extends ModelZooServerBaseDescriptorSupplier {
    ModelZooServerFileDescriptorSupplier() {}
  }

  /**
   * Attached to each method descriptor through setSchemaDescriptor and carrying that method's
   * simple name.
   */
  private static final class ModelZooServerMethodDescriptorSupplier
      extends ModelZooServerBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoMethodDescriptorSupplier {
    private final String methodName;

    ModelZooServerMethodDescriptorSupplier(String methodName) {
      // Must match the schema's method name exactly, for example "ListModels"; otherwise
      // findMethodByName returns null.
      this.methodName = methodName;
    }

    @Override
    public com.google.protobuf.Descriptors.MethodDescriptor getMethodDescriptor() {
      // Resolved on every call rather than cached, walking from file to service to method each
      // time.
      return getServiceDescriptor().findMethodByName(methodName);
    }
  }

  /**
   * Cache for the service descriptor, filled with the same double-checked locking as the method
   * descriptor fields.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Builds the descriptor once and then returns the cached one; bindService starts from it, so its
   * method list must match the methods that bindService registers.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      // The getters called inside also lock ModelZooServerGrpc.class; Java monitors are reentrant,
      // so this nested locking does not block the thread that already holds the lock.
      synchronized (ModelZooServerGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          // Any getter called here may build its descriptor for the first time. ServiceDescriptor
          // checks that every added method belongs to proto.ModelZooServer and that no full method
          // name repeats.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .setSchemaDescriptor(new ModelZooServerFileDescriptorSupplier())
              .addMethod(getListModelReposMethod())
              .addMethod(getListModelsMethod())
              .addMethod(getReleaseModelRepoMethod())
              .addMethod(getDropModelRepoMethod())
              .addMethod(getReleaseModelFromLocalMethod())
              .addMethod(getReleaseModelMethod())
              .addMethod(getDropModelMethod())
              .addMethod(getDownloadModelMethod())
              .addMethod(getGetModelMetaMethod())
              .build();
        }
      }
    }
    // Returns the local copy, so the caller gets the same descriptor that passed the null check
    // even without another volatile read.
    return result;
  }
}
